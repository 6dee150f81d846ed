/*
 * Starts a city search on the activity when the keyboard reports a search or unspecified editor
 * action.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.jalnezo.widget.weather.activity.WeatherCityActivity;

public final class SearchSubmitListener implements TextView.OnEditorActionListener {
    public final WeatherCityActivity activity;
    public final SearchView.SearchAutoComplete searchText;

    public SearchSubmitListener(WeatherCityActivity activity, SearchView.SearchAutoComplete searchText) {
        this.activity = activity;
        this.searchText = searchText;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled;
        // Other actions such as done or next return false so the widget's default handling still
        // applies.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_UNSPECIFIED) {
            handled = false;
        } else {
            // Reads the current query text at the moment of the action, not when the listener was
            // created.
            activity.searchCity(searchText.getText().toString());
            // Returning true marks the action as consumed so no further default handling runs.
            handled = true;
        }
        return handled;
    }
}
