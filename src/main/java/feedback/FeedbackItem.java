package feedback;

/** One message of the feedback chat. */
public class FeedbackItem {
    /** When it was sent, in milliseconds. */
    public long time;
}
