package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.GarbeFen.navratriphotoframes.ImageEditone;
import com.GarbeFen.navratriphotoframes.Model.Frame_Model;
import com.GarbeFen.navratriphotoframes.RectangleFrame;

// RectangleFrame's grid: opens ImageEditone with the tapped frame.
public final class FrameItemClickListener3 implements AdapterView.OnItemClickListener {
    public final RectangleFrame activity;
    public FrameItemClickListener3(RectangleFrame activity) { this.activity = activity; }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The drawable the cell shows; ImageEditone reads it from RectangleFrame.pos.
        RectangleFrame.pos = ((Frame_Model) parent.getItemAtPosition(position)).getThumb();
        activity.startActivity(new Intent(activity, ImageEditone.class));
    }
}
