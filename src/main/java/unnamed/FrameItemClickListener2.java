/*
 * Opens DualPhotoEditActivity for a tapped grid cell and hands over the frame through a static
 * field, not the intent. The cell's Frame_Model thumb goes into Helper.dualFrame before the
 * activity starts.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.GarbeFen.navratriphotoframes.DualFrameActivity;
import com.GarbeFen.navratriphotoframes.DualPhotoEditActivity;
import com.GarbeFen.navratriphotoframes.Model.Frame_Model;
import com.GarbeFen.navratriphotoframes.newclasses.Helper;

// DualFrameActivity's grid: opens DualPhotoEditActivity with the tapped frame.
public final class FrameItemClickListener2 implements AdapterView.OnItemClickListener {
    public final DualFrameActivity activity;
    public FrameItemClickListener2(DualFrameActivity activity) { this.activity = activity; }
    /**
     * The grid's adapter must hold Frame_Model items, because getItemAtPosition's result is cast
     * to one and any other type throws.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // DualPhotoEditActivity sets its frame from Helper.dualFrame in onCreate.
        Helper.dualFrame = ((Frame_Model) parent.getItemAtPosition(position)).getThumb();
        activity.startActivity(new Intent(activity, DualPhotoEditActivity.class));
    }
}
