/*
 * PromptDialog listener for the main activity that keeps no state.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;

public class MainActivityListener implements PromptDialog.Listener {
    public MainActivityListener(MainActivity activity) {
    }
}
