package tasks;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import clip.ClipRequest;

import java.nio.ByteBuffer;

/**
 * Kind 3: makes a clip request's clip. The samples of every track from the key frame before the
 * start up to the end are copied into an MP4 file, and the request's listener is told of the
 * progress, then of the end or the error. Copying keeps the source's frame size and rate: the
 * request's outputSize, frameRate and fillMode would need re-encoding, which this does not do.
 */
public final class QueuedRunnable implements Runnable {
    private final ClipRequest request;

    public QueuedRunnable(ClipRequest request, int kind) {
        this.request = request;
    }

    @Override
    public void run() {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            if (request.sourceUri != null) {
                extractor.setDataSource(request.context, request.sourceUri, null);
            } else {
                extractor.setDataSource(request.sourcePath);
            }
            muxer = new MediaMuxer(request.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            int bufferSize = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            long startUs = request.startTimeMs * 1000;
            long endUs = request.endTimeMs * 1000;
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0 && extractor.getSampleTime() <= endUs) {
                if (firstUs < 0) {
                    firstUs = extractor.getSampleTime();
                }
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime() - firstUs;
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                // The key frame before the start counts as 0.
                request.listener.onClipProgress(Math.max(0.0, Math.min(1.0, (double) (extractor.getSampleTime() - startUs) / (endUs - startUs))));
                extractor.advance();
            }
            muxer.stop();
            request.listener.onClipDone();
        } catch (Exception e) {
            request.listener.onClipError(e);
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
