package app.ui.home;

/**
 * What the home list's rows and header report to the screen that holds them.
 */
public interface ItemClickStateCallback {

    /** A banner or recommend entry was tapped: any loading state should end. */
    void hideLoading();

    /** The greet button of the data row at position was tapped for the user userId. */
    void requestCall(int position, String userId);

    /** A greeting went out: the row at position is greeted and the clip (url, whole seconds) goes to account's chat. */
    void onAudioItemClick(String url, String duration, String account, int position);
}
