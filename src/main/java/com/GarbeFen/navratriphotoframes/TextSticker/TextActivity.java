/*
 * Lets the user type a text, style it and export it as a trimmed bitmap. onCreate wires the tool
 * buttons to the shared onClick switch, wires the seek bars and texture list to inline listeners
 * that restyle the one TextView in place, and then opens the text entry dialog. Each panel button
 * hides the other tool panels and toggles its own, and while the TextView is empty it only shows a
 * toast. The two color buttons share one picker dialog, and the pickingTextColor flag decides
 * whether a confirmed color goes to the text or to the shadow. The done button captures the
 * TextView, crops away transparent margins, applies the opacity bar and leaves the result in
 * finalBitmapText before finishing with RESULT_OK.
 */
package com.GarbeFen.navratriphotoframes.TextSticker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.GarbeFen.navratriphotoframes.R;
import com.GarbeFen.navratriphotoframes.SubFile.HorizontalListView;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.FontItemClickListener;

public class TextActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both dialogs are created anew on each opening, so these fields point at the latest instance,
     * which onClick dismisses or reads from.
     */
    public Dialog enterTextDialog, fontDialog;
    /**
     * Input of the current enter-text dialog; showEnterTextDialog replaces it on each call, so
     * ivDoneForEnterText reads the newest dialog.
     */
    public EditText textInput;
    /**
     * Static so the caller can read the exported bitmap after this activity finishes, because
     * setResult passes no data Intent. It stays null until the first export and keeps its last
     * value after the activity ends.
     */
    public static Bitmap finalBitmapText = null;
    public TextView textView;
    public HorizontalListView textureList;
    public SeekBar sizeBar, opacityBar, shadowBar;
    /**
     * Color used by every setShadowLayer call. It starts as opaque black and is replaced when a
     * color is confirmed while pickingTextColor is false.
     */
    public int shadowColor = Color.parseColor("#000000");
    public LinearLayout shadowContainer;
    /**
     * Set by the text-color button, cleared by the shadow-color button and when a color is
     * confirmed for the text. While it is false, any confirmed picker color goes to the shadow.
     */
    public boolean pickingTextColor = false;
    public GridView fontGrid;
    /**
     * Asset-relative paths, rebuilt from the fonts and textture asset folders each time their
     * panel opens; texturePaths is indexed by texture list position.
     */
    public ArrayList<String> fontPaths, texturePaths;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar, and the next line hides the action bar, so the editor fills the
        // screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        setContentView(R.layout.activity_text);

        ImageView done = findViewById(R.id.ivDone);
        done.setOnClickListener( TextActivity.this);


        textView = findViewById(R.id.tvEnterText);

        ImageView clearText = findViewById(R.id.ivClearText);
        clearText.setOnClickListener( TextActivity.this);

        ImageView textSize = findViewById(R.id.ivSize);
        textSize.setOnClickListener( TextActivity.this);

        ImageView fontFamily = findViewById(R.id.ivFont);
        fontFamily.setOnClickListener( TextActivity.this);

        ImageView textOpicity = findViewById(R.id.ivOpacity);
        textOpicity.setOnClickListener( TextActivity.this);

        sizeBar = findViewById(R.id.sbSize);

        opacityBar = findViewById(R.id.sbOpacity);

        ImageView innerTexture = findViewById(R.id.ivInnerTexture);
        innerTexture.setOnClickListener(TextActivity.this);

        textureList = findViewById(R.id.hlvTexture);
        ImageView textShadow = findViewById(R.id.ivShadow);



        textShadow.setOnClickListener( TextActivity.this);
        shadowContainer=findViewById(R.id.llShadowContainer);


        ImageView shadowColorPicker= findViewById(R.id.ivShadowColor);
        shadowColorPicker.setOnClickListener(TextActivity.this);


        shadowBar = findViewById(R.id.sbTextShadow);

        //TextColorPickerImage
        ImageView textColor= findViewById(R.id.ivTextColor);
        textColor.setOnClickListener( TextActivity.this);
        pickingTextColor = false;

        // The entry dialog opens at once so the TextView gets its first text before any tool is
        // used; until then every tool shows the toast.
        showEnterTextDialog();



        //Text Size Control with SeekBar

        sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // TextView.setTextSize(float) takes scaled pixels, so progress 30 means 30sp.
                // Progress 0 makes the text invisible, and the export then finds no content pixel.
                textView.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //TextOpicity With SeekBar
        opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int opicity, boolean fromUser) {
                // Maps progress to a 0..1 view alpha: 255 is fully opaque and 128 gives about
                // 0.50. The export reuses the same progress as a 0..255 paint alpha.
                textView.setAlpha(opicity / 255.0F);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        //TextureLsit to Stylish the Text
        textureList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 removes the texture, and its entry in texturePaths is never loaded.
                // Setting the same text again makes the view redraw without the shader.
                if (position == 0) {
                    textView.getPaint().setShader(null);
                    textView.setText(textView.getText().toString());
                } else {
                    InputStream textureStream =null;
                    try {
                        // Other positions load the texture at the same index of texturePaths,
                        // which is the list the adapter was given when the panel opened.
                        textureStream = getAssets().open(texturePaths.get(position));

                        Bitmap textureMap = BitmapFactory.decodeStream(textureStream);
                        textureStream.close();
                        // REPEAT tiling in both directions fills glyphs of any size with the
                        // texture.
                        BitmapShader shader = new BitmapShader(textureMap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

                        // The view switches to a software layer before the shader goes on its
                        // paint. Clearing the shader at position 0 does not switch it back.
                        textView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        textView.getPaint().setShader(shader);
                    } catch (IOException e) {
                        // If the asset cannot be opened, the text keeps its current styling.
                        e.printStackTrace();
                    }

                }
            }
        });


        //ShadowBlureBar
        shadowBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int radius, boolean fromUser) {
                // Progress is the blur radius. The offset is fixed at one pixel left and one pixel
                // down, in the color last confirmed for the shadow.
                textView.setShadowLayer(radius, -1.0f, 1.0f, shadowColor);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        ImageView backPress = findViewById(R.id.backPress);
        backPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Shows the shared color picker, starting at white. Only the ok button applies a color: live
     * picks go to the no-op listener and cancel does nothing, so the text keeps its style until a
     * color is confirmed.
     */
    public final void showColorPicker() {
        (ColorPickerDialogBuilder
                .with( this)
                .setTitle("Choose color")
                .initialColor(getResources().getColor(R.color.white))
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new NoOpColorSelectedListener())
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int selectedColor, Integer[] allColors) {
                        // The text branch resets the flag, so a later picker use without the
                        // text-color button targets the shadow.
                        if (pickingTextColor) {
                            textView.setTextColor(selectedColor);
                            pickingTextColor = false;
                        } else {
                            shadowColor = selectedColor;
                            // Reapplies the shadow at the current blur radius, so a new color
                            // shows without moving the seek bar.
                            textView.setShadowLayer(shadowBar.getProgress(), -1.0f, 1.0f, shadowColor);
                        }
                        d.dismiss();
                    }
                })
                .setNegativeButton("cancel", new CancelClickListener()))
                .build()
                .show();

    }

    /**
     * Inflates a fresh entry dialog on each call and rebinds textInput to it. Its done button is
     * routed to onClick under ivDoneForEnterText, which copies the text into the TextView and
     * dismisses the dialog.
     */
    public final void showEnterTextDialog() {
        enterTextDialog = new Dialog(TextActivity.this);
        enterTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        enterTextDialog.setContentView(R.layout.dialog_for_add_text);

        textInput =  enterTextDialog.findViewById(R.id.etForEnterText);
        ImageView done = enterTextDialog.findViewById(R.id.ivDoneForEnterText);
        done.setOnClickListener( TextActivity.this);

        enterTextDialog.show();

    }

    @Override
    public void onClick(View v) {
        // Handles every tool button and the entry dialog's done button. The size, font, opacity,
        // texture, shadow and text-color buttons first hide the other panels, so after any of them
        // at most one of size bar, opacity bar, texture list and shadow container is visible.
        switch (v.getId()) {


            case R.id.ivTextColor:
                opacityBar.setVisibility(View.GONE);
                sizeBar.setVisibility(View.GONE);
                textureList.setVisibility(View.GONE);
                shadowContainer.setVisibility(View.GONE);

                // Set before the empty-text check, so it marks the text as the target of the next
                // confirmed color.
                pickingTextColor = true;
                if (this.textView.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                showColorPicker();
                return;

            case R.id.ivDoneForEnterText:

                // An empty or whitespace-only text is refused, and the dialog stays open with an
                // error.
                if (textInput.getText().toString().trim().equals("")) {
                    textInput.setError("Please Add Text First");
                    return;
                } else {

                    // Only the emptiness test uses trim. The TextView gets the raw input, so
                    // leading and trailing spaces are kept.
                    textView.setText(textInput.getText().toString());
                    enterTextDialog.dismiss();
                }
                return;
            case R.id.ivClearText:

                // Opens a new entry dialog; the current text stays on screen until new input is
                // confirmed.
                showEnterTextDialog();
                return;

            case R.id.ivDone: {
                if (this.textView.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The drawing cache is on only long enough to take a bitmap of the TextView as
                // drawn, with its color, shader and shadow.
                this.textView.setDrawingCacheEnabled(true);
                Bitmap post_bitmap = Bitmap.createBitmap(this.textView.getDrawingCache());
                post_bitmap.setConfig(Bitmap.Config.ARGB_8888);
                this.textView.setDrawingCacheEnabled(false);

                // Find the bounds of the non-transparent pixels to trim the empty margins
                int left_trim = post_bitmap.getWidth();
                // Each start value is the full width or height, which no scanned value can go
                // above. left_trim keeps width only when no content pixel exists, and the check
                // below relies on that.
                int right_trim = post_bitmap.getWidth();
                int top_trim = post_bitmap.getHeight();
                int bottom_trim = post_bitmap.getHeight();
                int width = post_bitmap.getWidth();
                int height = post_bitmap.getHeight();
                // Scans every pixel, column by column. Any pixel whose ARGB value is not 0 counts
                // as content. Left and top keep the smallest coordinate found, while right and
                // bottom keep the smallest distance from the far edge (width - x, height - y).
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        int alpha = post_bitmap.getPixel(x, y);
                        if (alpha != 0) {
                            if (x + 0 < left_trim) {
                                left_trim = x + 0;
                            }
                            if (width - x < right_trim) {
                                right_trim = width - x;
                            }
                            if (y + 0 < top_trim) {
                                top_trim = y + 0;
                            }
                            if (height - y < bottom_trim) {
                                bottom_trim = height - y;
                            }
                        }
                    }
                }
                String TAG = "Trimed bitmap";
                StringBuilder sb = new StringBuilder();
                sb.append("left:");
                sb.append(left_trim);
                sb.append(" right:");
                sb.append(right_trim);
                sb.append(" top:");
                sb.append(top_trim);
                sb.append(" bottom:");
                sb.append(bottom_trim);
                Log.d(TAG, sb.toString());
                // With no content pixel (for example at text size 0) there is nothing to export.
                if (left_trim == width) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Crop size is width - left - right + 1. For example, width 200 with content in
                // columns 20 to 179 gives left 20, right 21 and a width of 160.
                Bitmap finalBitmap = Bitmap.createBitmap(post_bitmap, left_trim, top_trim, (width - left_trim) - right_trim + 1, (height - top_trim) - bottom_trim + 1);
                // Redraws the crop onto a new ARGB_8888 bitmap of the same size through a paint
                // whose alpha is the opacity progress, so progress 128 exports the text at about
                // half opacity.
                Bitmap finalTrimmedBitmap = Bitmap.createBitmap(finalBitmap.getWidth(), finalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalTrimmedBitmap);
                Paint paint = new Paint();
                paint.setAlpha(opacityBar.getProgress());
                canvas.drawBitmap(finalBitmap, 0.0f, 0.0f, paint);
                // The result travels through the static field rather than a result Intent, and
                // RESULT_OK tells the caller to read it.
                finalBitmapText = finalTrimmedBitmap;
                setResult(RESULT_OK);
                finish();
                return;
            }


            case R.id.ivSize:

                // The other panels are hidden before the empty-text check, so they close even when
                // only the toast is shown; the size bar itself then toggles.
                shadowContainer.setVisibility(View.GONE);
                opacityBar.setVisibility(View.GONE);
                textureList.setVisibility(View.GONE);
                if (this.textView.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.sizeBar.getVisibility() == View.VISIBLE) {
                    sizeBar.setVisibility(View.GONE);
                    return;
                } else {
                    sizeBar.setVisibility(View.VISIBLE);
                    return;
                }

            case R.id.ivFont:

                shadowContainer.setVisibility(View.GONE);
                opacityBar.setVisibility(View.GONE);
                sizeBar.setVisibility(View.GONE);
                textureList.setVisibility(View.GONE);

                if (this.textView.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The font dialog and its path list are rebuilt on each opening, so the font
                    // assets are listed again every time.
                    this.fontDialog = new Dialog(TextActivity.this);
                    this.fontDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    this.fontDialog.setContentView(R.layout.dialog_font);
                    fontGrid =  this.fontDialog.findViewById(R.id.gvFontList);

                    this.fontGrid.setOnItemClickListener(new FontItemClickListener( this));
                    this.fontPaths = new ArrayList();
                    this.fontPaths.clear();

                    try {
                        AssetManager mgr = getResources().getAssets();
                        // AssetManager.list returns bare names, so each one gets the folder prefix
                        // to form a path that can be opened from assets. A failed listing leaves
                        // the list empty, and the dialog opens with no fonts.
                        String[] fontFolderList = mgr.list("fonts");
                        if (fontFolderList != null) {
                            for (String name : fontFolderList) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("fonts/");
                                sb.append(name);
                                this.fontPaths.add(sb.toString());
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    FontListAdapter fontListAdapter = new FontListAdapter( this.fontPaths, this);

                    this.fontGrid.setAdapter(fontListAdapter);
                    this.fontDialog.show();
                    return;
                }

            case R.id.ivOpacity:

                shadowContainer.setVisibility(View.GONE);
                textureList.setVisibility(View.GONE);
                sizeBar.setVisibility(View.GONE);

                if (this.textView.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.opacityBar.getVisibility() == View.VISIBLE) {
                    opacityBar.setVisibility(View.GONE);
                    return;
                } else {
                    opacityBar.setVisibility(View.VISIBLE);
                    return;
                }

            case R.id.ivInnerTexture:

                sizeBar.setVisibility(View.GONE);
                opacityBar.setVisibility(View.GONE);
                shadowContainer.setVisibility(View.GONE);

                if (this.textView.getText().toString().equals("")){
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                }

                 else if (this.textureList.getVisibility() == View.VISIBLE)
                    {
                        this.textureList.setVisibility(View.GONE);
                        return;
                    }

                    else
                {
                    // The path list and adapter are rebuilt each time the panel opens, so
                    // positions in the click listener match the adapter on screen.
                    this.texturePaths = new ArrayList();
                    this.texturePaths.clear();


                    try {
                        AssetManager mgr = getResources().getAssets();
                        // Same prefixing as the font list, for the textture asset folder; a failed
                        // listing leaves the list empty.
                        String[] textureFolderList = mgr.list("textture");

                        if (textureFolderList != null) {
                            for (String name : textureFolderList) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("textture/");
                                sb.append(name);
                                this.texturePaths.add(sb.toString());
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    TextureAdapter textureAdapter = new TextureAdapter(this.texturePaths, this);
                    this.textureList.setAdapter(textureAdapter);

                    this.textureList.setVisibility(ListView.VISIBLE);
                    return;
                }








            // Hiding the container leaves any applied shadow on the text.
            case R.id.ivShadow:

                sizeBar.setVisibility(View.GONE);
                opacityBar.setVisibility(View.GONE);
                textureList.setVisibility(View.GONE);

                if (this.textView.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                } else if (this.shadowContainer.getVisibility() == View.VISIBLE) {
                    this.shadowContainer.setVisibility(View.GONE);
                    return;
                } else {
                    this.shadowContainer.setVisibility(View.VISIBLE);
                    return;
                }


            // Clears pickingTextColor so the picked color goes to the shadow.
            case R.id.ivShadowColor:
                // Unlike the other tool buttons, this one hides no panel, so the open panel stays
                // visible while the picker is used.
                pickingTextColor = false;

                if (this.textView.getText().toString().equals("")) {
                    Toast.makeText(this, "Please Add Text First", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    showColorPicker();
                    return;
                }

        }
    }

}
