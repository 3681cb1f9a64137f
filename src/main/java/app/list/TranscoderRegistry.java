/*
 * Finds transcoders between two classes by scanning the entries list in order. Both lookups lock
 * the registry and share one match rule: an entry's fromClass must accept resourceClass, and its
 * toClass must fit transcodeClass.
 */
package app.list;

import app.transcode.IdentityTranscoder;
import app.transcode.Transcoder;
import app.transcode.TranscoderEntry;

import java.util.ArrayList;
import java.util.Iterator;

public final class TranscoderRegistry {
    public ArrayList entries;

    /**
     * When the resource already has the wanted type, for example BitmapDrawable asked for as
     * Drawable, the identity transcoder is returned without a scan. Otherwise the first matching
     * entry wins, so entry order decides among several. No match throws IllegalArgumentException.
     */
    public synchronized Transcoder getTranscoder(Class resourceClass, Class transcodeClass) {
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            return IdentityTranscoder.INSTANCE;
        } else {
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                TranscoderEntry entry = (TranscoderEntry) iterator.next();
                if (entry.fromClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.toClass)) {
                    return entry.transcoder;
                }
            }

            throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
        }
    }

    /**
     * Uses the same rule but gathers the toClass of every match once each, in entry order. The
     * identity case yields just transcodeClass, and no match gives an empty list instead of
     * throwing.
     */
    public synchronized ArrayList getTranscodeClasses(Class resourceClass, Class transcodeClass) {
        ArrayList list = new ArrayList();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            list.add(transcodeClass);
            return list;
        } else {
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                TranscoderEntry entry = (TranscoderEntry) iterator.next();
                if (entry.fromClass.isAssignableFrom(resourceClass)
                    && transcodeClass.isAssignableFrom(entry.toClass)
                    && !list.contains(entry.toClass)) {
                    list.add(entry.toClass);
                }
            }

            return list;
        }
    }
}
