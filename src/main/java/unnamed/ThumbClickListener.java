package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.GarbeFen.navratriphotoframes.ImageEditone;
import com.GarbeFen.navratriphotoframes.LoveChooseFrame;
import com.GarbeFen.navratriphotoframes.Model.Frame_Model;
import com.GarbeFen.navratriphotoframes.RectangleFrame;

// LoveChooseFrame's bundled grid: opens ImageEditone with the tapped love frame.
public final class ThumbClickListener implements AdapterView.OnItemClickListener {
    public final LoveChooseFrame activity;
    public ThumbClickListener(LoveChooseFrame activity) { this.activity = activity; }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ImageEditone reads the frame from RectangleFrame.pos when no "isonline" extra is given.
        RectangleFrame.pos = ((Frame_Model) parent.getItemAtPosition(position)).getThumb();
        activity.startActivity(new Intent(activity, ImageEditone.class));
    }
}
