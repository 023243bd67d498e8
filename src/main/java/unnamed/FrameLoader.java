package unnamed;

import com.GarbeFen.navratriphotoframes.Model.Frame_Model;

import java.util.ArrayList;

/**
 * Fills the frame grids. The three names do one thing: append new Frame_Model(thumb, frame), as
 * DualFrameActivity builds its models; Frame_Adapter shows thumb (the frame drawable) in the cell.
 */
public final class FrameLoader {

    // RectangleFrame's name.
    public static void load(int thumb, int frame, ArrayList<Frame_Model> list) {
        list.add(new Frame_Model(thumb, frame));
    }

    // SquareActivity's and LoveChooseFrame's name.
    public static void addFrame(int thumb, int frame, ArrayList<Frame_Model> list) {
        list.add(new Frame_Model(thumb, frame));
    }

    // LoveSquareActivity's name.
    public static void loadFrame(int thumb, int frame, ArrayList<Frame_Model> list) {
        list.add(new Frame_Model(thumb, frame));
    }
}
