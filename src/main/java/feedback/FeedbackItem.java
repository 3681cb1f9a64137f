package feedback;

/** One message of the feedback chat. */
public class FeedbackItem {
    public String content;
    /** When it was sent, in milliseconds. */
    public long time;

    public FeedbackItem(String content, long time) {
        this.content = content;
        this.time = time;
    }

    @Override
    public String toString() {
        return content;
    }
}
