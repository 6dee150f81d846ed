/*
 * Carries the RSS subscription page as an RssLinkDialog callback and declares no methods of its
 * own.
 */
package unnamed;

public class CallbackBinder implements RssLinkDialog.Callback {
    public final RssSubscriptionPage page;

    public CallbackBinder(RssSubscriptionPage rssSubscriptionPage) {
        this.page = rssSubscriptionPage;
    }
}
