/*
 * Turns a tap in a frame grid into a screen change. It takes the tapped Frame_Model from the
 * grid's adapter, stores its thumb in the static RectangleFrame.pos, then starts
 * SqureEditoneActivity from the activity it was given.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import com.GarbeFen.navratriphotoframes.Model.Frame_Model;
import com.GarbeFen.navratriphotoframes.RectangleFrame;
import com.GarbeFen.navratriphotoframes.SqureEditoneActivity;

// Square grids (SquareActivity, LoveSquareActivity): open SqureEditoneActivity with the tapped frame.
public final class FrameItemClickListener implements AdapterView.OnItemClickListener {
    public final AppCompatActivity activity;
    public FrameItemClickListener(AppCompatActivity activity) { this.activity = activity; }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // SqureEditoneActivity reads its frame from RectangleFrame.pos, not SquareActivity.pos.
        RectangleFrame.pos = ((Frame_Model) parent.getItemAtPosition(position)).getThumb();
        // The intent carries no extras, so the tapped frame reaches the editor only through the
        // static written above.
        activity.startActivity(new Intent(activity, SqureEditoneActivity.class));
    }
}
