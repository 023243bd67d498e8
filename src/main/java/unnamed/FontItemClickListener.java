package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.GarbeFen.navratriphotoframes.TextSticker.TextActivity;

// TextActivity's font dialog: the tapped font (an asset path "fonts/<name>") becomes the text's
// typeface.
public final class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final TextActivity activity;
    public FontItemClickListener(TextActivity activity) { this.activity = activity; }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // fontPaths is read at tap time: TextActivity fills it after setting this listener.
        activity.textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontPaths.get(position)));
        activity.fontDialog.dismiss();
    }
}
