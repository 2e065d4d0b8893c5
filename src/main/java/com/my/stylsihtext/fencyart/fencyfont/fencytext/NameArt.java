/*
 * Runs a single-screen editor that stacks a background image, a freehand paint layer and a sticker
 * layer into one square canvas inside lnr_draw. Tabs at the bottom show one toolbar at a time:
 * stickers, backgrounds, brushes or fonts. The text tab opens a bottom popup with an emoji panel,
 * a colour map and a font grid; submitting it builds or updates a TextSticker on a background
 * task. The selected text sticker is shared through Globle.textSticker, which the sticker
 * callbacks keep current and which the colour and font tools read. Preview snapshots lnr_draw into
 * Globle.captureImage and opens PreviewActivity; camera and gallery picks go through
 * CropImageActivity and return as Utils.imageHolder.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PersistableBundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdView;
import com.my.other.EmojiconEditText;
import com.my.other.EmojiconGridView;
import com.my.other.EmojiconsPopup;
import com.my.other.Util;
import com.my.satishemojilib.Emojicon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * TargetApi silences lint for calls newer than the minimum SDK, such as the PersistableBundle
 * overload of onSaveInstanceState. Most editing state lives in static fields of Globle and Utils
 * rather than in this instance, so it outlives the activity.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class NameArt extends Activity {

    private static final int REQUEST_BRUSH_SELECT = 3;
    /**
     * Request codes for the camera and gallery intents started from the background bar.
     * onActivityResult matches them, then uses 200 and 300 for the crop that follows each one.
     */
    public static final int RESULT_FROM_CAMERA = 1;
    public static final int RESULT_FROM_GALLERY = 2;

    /**
     * Camera output file used by the background bar's camera tile. onCreate points it at temp.jpg
     * on external storage when that is mounted, otherwise at the app's private files directory.
     */
    public static File mFileTemp;
    /**
     * Folder name appended to the external storage root by saveImageToExternalStorage. The static
     * block sets it to "/FancyText/". It is a different field from Globle.APP_PATH_SD_CARD, which
     * onCreate sets from the app name.
     */
    public static String APP_PATH_SD_CARD = null;
    private static final String TAG = NameArt.class.getSimpleName();
    /**
     * Set to this in onCreate, so getNameArtActivity returns the most recently created instance,
     * or null before the first onCreate.
     */
    static NameArt nameArt;
    /**
     * Replaced with a new window on every ShowActionPopup call; the submit button dismisses
     * whichever window is current.
     */
    public static PopupWindow popupEditText;
    static {
        APP_PATH_SD_CARD = "/FancyText/";
    }
    /**
     * File written by saveImageToExternalStorage. galleryAddPic reads it, so a save must have set
     * it first.
     */
    public static File image_file = null;
    /**
     * Touch coordinates recorded by the colour-map listener on down and up. Only the move case
     * uses a position, and it reads that from the event itself.
     */
    float downx = 0, downy = 0, upx = 0, upy = 0;
    com.my.sticker.StickerView stickerView;
    PaintView paintview;
    LinearLayout lay_text, lay_bg, lay_sticker, lay_brush, ll_font;
    LinearLayout lnr_draw;
    LinearLayout ll_brush, ll_text;
    RecyclerView lay_sticker_bar, lay_bg_bar, hsv_font_bar, hsv_brush_bar;
    ImageView preview, back, img_color, brush_color, erase_paint;
    /**
     * colorbits is the colour map decoded in onCreate and sampled pixel by pixel while the user
     * drags on Util.color_img. capturebmp holds the latest canvas snapshot from CaptureImage.
     */
    Bitmap colorbits, capturebmp;
    EmojiconEditText emojiconEditText;
    /**
     * red, green and blue hold the components of the last sampled colour-map pixel. h and w hold
     * the screen height and width in pixels.
     */
    int red, blue, green, h, w;
    /**
     * Starting colours for the two pickers: textColor for text, mDefaultColor for the brush.
     * Both start black.
     */
    int textColor = Color.parseColor("#000000");
    int mDefaultColor = Color.parseColor("#000000");
    int BitWidth, BitHeight, BitWidth2, BitHeight2;
    EditText add_text;
    TextView add_text_onView;
    File destination;
    Uri selectedImageUri,selectedImageUri2;
    DisplayMetrics Dm;
    com.my.sticker.TextSticker sticker;
    MyTextView_Bold text_title;
    FontAdapter adapter;
    /**
     * Font file names in the same order as names. Index i labels file i, and the font grid loads
     * "fonts/" + fontList.get(position), so the two arrays must stay aligned and equal in length
     * (ten each).
     */
    ArrayList<String> fontList;
    String names[] = new String[] {"Emboss", "Choko plain", "Decibel", "Gloop",
            "Joke wood", "Hobo", "Mathematics", "Heart Ballons", "Amadeus",
            "Hilarious"};
    String fonts[] = new String[] {"1_embosst3.ttf", "11_ChokoPlain.ttf",
            "17_Decibel.ttf", "19_Gloop.ttf", "22_JOKEWOOD_1.TTF",
            "30_HoboStd.otf", "32_Mathematics_Boredom_1.ttf",
            "33_KR Heart Balloons.ttf", "35_Amadeus_1.ttf",
            "4_Hilarious_0.ttf"};
    AdView adView;
    com.google.android.gms.ads.AdView adview;
    AdRequestHandler_Fb adhandler_fb;
    Context context;
    Bitmap croppedImage, croppedEditImage;
    public ProgressDialog dialog;
    /**
     * Chosen the same way as mFileTemp: temp2.jpg on external storage when it is mounted,
     * otherwise in the private files directory.
     */
    File mFileTemp2;
    LinearLayout lay_in_bg, lay_in_brush, lay_in_sticker, lay_in_font;
    /**
     * Shared by every AsyncTaskNextActivity run. It is built in onCreate, which must happen before
     * the first text submit.
     */
    private ProgressDialog progressDialog;
    String userChoosenTask = "";
    private String textString = "hello";

    public NameArt() {
    }

    public static NameArt getNameArtActivity() {
        return nameArt;
    }

    private Typeface tf;
    ImageView img_bg, img_bg1;
    /**
     * Request codes used by displayCamera and displayGallery. These are separate from
     * RESULT_FROM_CAMERA and RESULT_FROM_GALLERY, which the background bar uses.
     */
    private static int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    private LayoutInflater inflater;
    private SeekBar mSizeSeekBar, mOpacitySeekBar;
    /**
     * Set to 1 when the camera tile is tapped and 0 for the gallery tile. PermissionCallback reads
     * it to decide whether to open the camera or the gallery.
     */
    private int isOpen;
    /**
     * Index into the array from Brushes.get(context). setBrush updates it only after the id passes
     * its range check.
     */
    public int mCurrentBrushId = 0;
    private Uri picUri;
    /**
     * setContentView must come first so every findViewById below resolves. colorbits and fontList
     * must be ready before the text popup can open, because its colour-map and font-grid listeners
     * read them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_photo_newd);
        // Keeps the screen on and hides the status bar while editing.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Installs a VM policy built with no checks enabled. This clears the platform's default
        // file-URI exposure check, so the camera intent that passes Uri.fromFile(mFileTemp) does
        // not throw on newer Android versions.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        context = getApplicationContext();
        // The interstitial is requested here, up front, so that CaptureImage has one loaded to
        // show later.
        adhandler_fb = new AdRequestHandler_Fb(context, this);
        adhandler_fb.requestIntrestial_handler(context);

        Dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(Dm);
        h = Dm.heightPixels;
        w = Dm.widthPixels;

        // FontAdapter gets the display names and file names as parallel lists. The same adapter is
        // set on Util.gridview when the popup's emoji button is pressed, so grid positions match
        // fontList indexes.
        ArrayList<String> nameList = new ArrayList<>();
        fontList = new ArrayList<>();
        nameList.addAll(Arrays.asList(names));
        fontList.addAll(Arrays.asList(fonts));
        adapter = new FontAdapter(getApplicationContext(), nameList,
                fontList);

        text_title = (MyTextView_Bold) findViewById(R.id.text_title);
        text_title.setText("Fanct Art");

        colorbits = BitmapFactory.decodeResource(getResources(),
                R.drawable.nko_colormap);

        nameArt = this;
        // Builds the path as "/" + app name + "/". This is a different field from this class's
        // APP_PATH_SD_CARD, which the save method uses.
        Globle.APP_PATH_SD_CARD="/"+getString(R.string.app_name)+"/";
        destination = new File(Environment.getExternalStorageDirectory(),
                "camera.jpg");
        progressDialog = new ProgressDialog(this);

        // Falls back to internal storage when external storage is not mounted (for example,
        // removed or shared over USB), so the file object is never left null.
        String state2 = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state2)) {
            mFileTemp2 = new File(Environment.getExternalStorageDirectory(),
                    "temp2.jpg");
        } else {
            mFileTemp2 = new File(getFilesDir(), "temp2.jpg");
        }

        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(),
                    "temp.jpg");
        } else {
            mFileTemp = new File(getFilesDir(), "temp.jpg");
        }

        // Tapping the preview icon captures the canvas and opens the preview screen.
        preview = (ImageView) findViewById(R.id.preview);
        preview.setVisibility(View.VISIBLE);
        back = (ImageView) findViewById(R.id.back11);

        lay_text = (LinearLayout) findViewById(R.id.lay_text);
        lay_bg = (LinearLayout) findViewById(R.id.lay_bg);
        paintview = (PaintView) findViewById(R.id.paint_view);

        lnr_draw = (LinearLayout) findViewById(R.id.lnr_draw);
        lay_sticker = (LinearLayout) findViewById(R.id.lay_sticker);
        lay_brush = (LinearLayout) findViewById(R.id.lay_brush);
        ll_font = (LinearLayout) findViewById(R.id.ll_font);

        ll_brush = (LinearLayout) findViewById(R.id.ll_brush);
        erase_paint = (ImageView) findViewById(R.id.erase_paint);
        hsv_brush_bar = (RecyclerView) findViewById(R.id.hsv_brush_bar);
        lay_sticker_bar = (RecyclerView) findViewById(R.id.lay_sticker_bar);
        lay_bg_bar = (RecyclerView) findViewById(R.id.lay_bg_bar);
        hsv_font_bar = (RecyclerView) findViewById(R.id.hsv_font_bar);

        mSizeSeekBar = (SeekBar) findViewById(R.id.sizePopupSeekbar);
        mOpacitySeekBar = (SeekBar) findViewById(R.id.opacityPopupSeekbar);

        lay_sticker_bar.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        lay_bg_bar.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        hsv_font_bar.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));
        hsv_brush_bar.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        img_color = (ImageView) findViewById(R.id.img_color);
        brush_color = (ImageView) findViewById(R.id.brush_color);

        ll_text = (LinearLayout) findViewById(R.id.ll_add_text);

        // The sticker view starts unlocked so stickers can be dragged, zoomed and tapped.
        // CaptureImage locks it, and PaintTouchListener unlocks it again.
        stickerView = (com.my.sticker.StickerView) findViewById(R.id.sticker_view);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
        // Makes the canvas square. All four stacked layers share one LayoutParams object that is
        // as tall as the screen is wide. For example, on a 1080-pixel-wide screen each layer fills
        // the width, is 1080 px tall, and has 10 px margins on every side.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, width);
        params.setMargins(10, 10, 10, 10);
        stickerView.setLayoutParams(params);
        paintview.setLayoutParams(params);
        img_bg = (ImageView) findViewById(R.id.img_bg);
        img_bg.setLayoutParams(params);
        img_bg1 = (ImageView) findViewById(R.id.img_bg1);
        img_bg1.setLayoutParams(params);

        // The front view of the stack receives touches. Stickers start on top, and the brush tab
        // brings paintview forward instead.
        stickerView.bringToFront();

        CustomAdapter adapter_sticker = new CustomAdapter(NameArt.this,
                Globle.getStickerArray());
        lay_sticker_bar.setAdapter(adapter_sticker);

        BackgroundAdapter adapter_bg = new BackgroundAdapter(NameArt.this,
                Globle.getBackgroundArray());
        lay_bg_bar.setAdapter(adapter_bg);

        TextAdapter adapter_font = new TextAdapter(NameArt.this,
                Globle.getFontArray());
        hsv_font_bar.setAdapter(adapter_font);

        // Brush 0 is left out of the bar. It is set as the starting brush here, and the erase
        // button returns to it. Brushes.get(this, 0) is looked up again on each pass through the
        // loop.
        List<Brush> listbrush = new ArrayList<Brush>();
        for (int i = 1; i < Brushes.get(NameArt.this, 0).size(); i++) {
            listbrush.add(Brushes.get(this, 0).get(i));
        }
        setBrush(Brushes.get(NameArt.this, 0).get(0).id);

        BrushAdapter brushAdapter = new BrushAdapter(this, listbrush);
        hsv_brush_bar.setAdapter(brushAdapter);

        // Adapter click listeners are wired after the adapters are attached.
        // StickerOperationHandler keeps Globle.textSticker in step with whichever sticker the user
        // last touched.
        brushAdapter.setOnClickLIstner(new BrushClickListener());
        adapter_font.setOnClickLIstner(new FontClickListener());
        adapter_bg.setOnClickLIstner(new BackgroundClickListener());
        adapter_sticker.setOnClickLIstner(new StickerClickListener());
        stickerView.setOnStickerOperationListener(new StickerOperationHandler());

        //SET TOUCH LISTENER TO TOUCH TO DRAW ON THE PAINT VIEW
        paintview.setOnTouchListener(new PaintTouchListener());

        // SET LISTENER TO DETECT WHEN YOU CHANGE THE BRUSH SIZE OF THE BRUSH
        mSizeSeekBar.setOnSeekBarChangeListener(new SizeSeekListener());
        // SET LISTENER TO DETECT WHEN YOU CHANGE THE BRUSH OPACITY OF THE BRUSH
        mOpacitySeekBar.setOnSeekBarChangeListener(new OpacitySeekListener());

        // The text tab clears editingSticker, so a submit from this popup adds a new sticker
        // rather than replacing an existing one. Unlike the other tabs, it leaves hsv_font_bar,
        // ll_font and ll_text as they were.
        lay_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                stickerView.bringToFront();
                Utils.editingSticker = false;
                ShowActionPopup();
                ll_brush.setVisibility(View.GONE);
                lay_bg_bar.setVisibility(View.GONE);
                lay_sticker_bar.setVisibility(View.GONE);

            }
        });
        // Each tab hides the other toolbars and shows its own. The sticker and background tabs put
        // the sticker layer on top for touch.
        lay_sticker.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                stickerView.bringToFront();

                ll_font.setVisibility(View.GONE);
                ll_brush.setVisibility(View.GONE);
                hsv_font_bar.setVisibility(View.GONE);
                lay_bg_bar.setVisibility(View.GONE);
                lay_sticker_bar.setVisibility(View.VISIBLE);
                ll_text.setVisibility(View.GONE);
            }
        });

        lay_bg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                stickerView.bringToFront();
                ll_brush.setVisibility(View.GONE);
                hsv_font_bar.setVisibility(View.GONE);
                lay_bg_bar.setVisibility(View.VISIBLE);
                lay_sticker_bar.setVisibility(View.GONE);
                ll_font.setVisibility(View.GONE);
                ll_text.setVisibility(View.GONE);
            }
        });

        // Brings the paint layer to the front so finger strokes reach it instead of the stickers.
        lay_brush.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                paintview.bringToFront();
                ll_brush.setVisibility(View.VISIBLE);
                lay_bg_bar.setVisibility(View.GONE);
                lay_sticker_bar.setVisibility(View.GONE);
                hsv_font_bar.setVisibility(View.GONE);
                ll_font.setVisibility(View.GONE);
                ll_text.setVisibility(View.GONE);
            }
        });

        // The colour picker only acts on a selected text sticker. Without one, the user sees a
        // toast and nothing changes.
        img_color.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (Globle.textSticker != null) {
                    colorpicker();
                } else {
                    Toast.makeText(getApplication(),
                            "Please select text first", Toast.LENGTH_SHORT).show();
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Utils.editingSticker = false;
                onBackPressed();
            }
        });

        preview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CaptureImage();
            }
        });

        brush_color.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                colorpickerBrush();
            }
        });
        // Returns to brush 0. setBrush also resets the colour to that brush's default, so any
        // colour picked earlier is dropped.
        erase_paint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setBrush(Brushes.get(getApplicationContext(), 0).get(0).id);
            }
        });
    }

    /**
     * Builds a new popup every time it is called. The local emojiconEditText shadows the field, so
     * every listener below captures this popup's own field. The static Util.color_img and
     * Util.gridview views get new listeners on each call, so they always write to the latest
     * popup's field.
     */
    private void ShowActionPopup() {

        LayoutInflater inflater_popup = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View viewAddtext = inflater_popup.inflate(R.layout.popup_addtext, null);
        EmojiconEditText emojiconEditText = (EmojiconEditText) viewAddtext
                .findViewById(R.id.emojicon_edit_text);
        View rootView = findViewById(R.id.root_view);
        ImageView emojiButton = (ImageView) viewAddtext
                .findViewById(R.id.emoji_btn);

        ImageView submitButton = (ImageView) viewAddtext
                .findViewById(R.id.submit_btn);

        ImageView color_btn = (ImageView) viewAddtext.findViewById(R.id.color_btn);
        // The window is 125 px high and focusable, so the edit field can take keyboard input.
        // SOFT_INPUT_ADJUST_RESIZE lets the keyboard push it up.
        popupEditText = new PopupWindow(viewAddtext,
                ViewGroup.LayoutParams.MATCH_PARENT, 125, true);
        popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Utils.editingSticker is true when the popup was opened by clicking an existing text
        // sticker. The field is then prefilled from that sticker's text, colour and typeface.
        if (Utils.editingSticker) {
            emojiconEditText.setText(Utils.editedText);
            emojiconEditText.setTextColor(Utils.editedTextSticker.getTextColor());
            emojiconEditText.setTypeface(Utils.editedTextSticker.getTypeface());
        }

        // An empty background drawable is set because, on older platform versions, PopupWindow
        // only dismisses on an outside touch when it has a non-null background.
        popupEditText.setBackgroundDrawable(new BitmapDrawable());
        popupEditText.setContentView(viewAddtext);
        popupEditText.setOutsideTouchable(true);
        popupEditText.setFocusable(true);

        popupEditText.showAtLocation(viewAddtext, Gravity.BOTTOM, 0, 0);
        final EmojiconsPopup popup = new EmojiconsPopup(rootView, this);
        // On gaining focus, the keyboard is forced open. On losing focus, the keyboard is toggled
        // and requested again, so in both cases it stays up while this field is active.
        emojiconEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager inputMgr = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    inputMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    InputMethodManager inputMgr = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    inputMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT | InputMethodManager.SHOW_FORCED);
                }

            }
        });
        //Will automatically set size according to the soft keyboard size
        popup.setSizeForSoftKeyboard();
        emojiconEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Dragging on the colour map sets the field's text colour to the pixel under the finger.
        // Touch coordinates are used as bitmap pixel coordinates with no scaling and are clamped
        // to the bitmap first. For example, a move at (-5, -3) samples (0, 1), and an x of width +
        // 10 samples width - 1. Returning true keeps receiving the rest of the gesture.
        Util.color_img.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downx = event.getX();
                        downy = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:

                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        if(y<0)
                        {
                            y=1;
                        }
                        // keep the touch point inside the color map
                        if (x < 0) {
                            x = 0;
                        }
                        if (x >= colorbits.getWidth()) {
                            x = colorbits.getWidth() - 1;
                        }
                        if (y >= colorbits.getHeight()) {
                            y = colorbits.getHeight() - 1;
                        }
                        int touchColor = colorbits.getPixel(x, y);
                        red = Color.red(touchColor);
                        blue = Color.blue(touchColor);
                        green = Color.green(touchColor);
                        emojiconEditText.setTextColor(Color.rgb(red, green, blue));
                        break;
                    case MotionEvent.ACTION_UP:
                        upx = event.getX();
                        upy = event.getY();
                        Util.color_img.invalidate();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        // Restores the emoji button's default icon whenever the emoji panel closes, however it was
        // closed.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeEmojiKeyboardIcon(emojiButton, R.drawable.font_unpresed);
            }
        });
        popup.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {
            @Override
            public void onKeyboardOpen(int keyBoardHeight) {

            }

            // The emoji panel takes the keyboard's place and size, so it is dismissed when the
            // keyboard closes.
            @Override
            public void onKeyboardClose() {
                if (popup.isShowing())
                    popup.dismiss();
            }
        });
        // Inserts the emoji at the cursor or over the selection. A negative start means there is
        // no cursor, so the emoji is appended. min and max handle a selection made backwards; for
        // example, start 5 and end 2 replace characters 2 to 5.
        popup.setOnEmojiconClickedListener(new EmojiconGridView.OnEmojiconClickedListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                if (emojiconEditText == null || emojicon == null) {
                    return;
                }

                int start = emojiconEditText.getSelectionStart();
                int end = emojiconEditText.getSelectionEnd();
                if (start < 0) {
                    emojiconEditText.append(emojicon.getEmoji());
                } else {
                    emojiconEditText.getText().replace(Math.min(start, end),
                            Math.max(start, end), emojicon.getEmoji(), 0,
                            emojicon.getEmoji().length());
                }
            }
        });
        popup.setonclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(),
                        "hii", 2000).show();

            }
        });
        // Sends a DEL key-down event to the field, so the panel's backspace deletes text the same
        // way the keyboard's delete key does.
        popup.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {
            @Override
            public void onEmojiconBackspaceClicked(View v) {
                KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                emojiconEditText.dispatchKeyEvent(event);
            }
        });
        // The grid's adapter is the FontAdapter built from fontList, so the clicked position
        // indexes straight into fontList. For example, position 3 loads "fonts/19_Gloop.ttf" into
        // the field.
        Util.gridview
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {

                        emojiconEditText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/"
                                + fontList.get(position)));
                    }
                });
        // Shows the font grid and then toggles the emoji panel. If the keyboard is already up, the
        // panel shows at once. Otherwise the field takes focus, showAtBottomPending waits for the
        // keyboard to open, and the keyboard is requested. Pressing again while the panel is
        // showing dismisses it.
        emojiButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Util.gridview.setAdapter(adapter);
                Util.gridview.setVisibility(View.VISIBLE);

                if (!popup.isShowing()) {

                    if (popup.isKeyBoardOpen()) {
                        popup.showAtBottom();
                        changeEmojiKeyboardIcon(emojiButton, R.drawable.keypad_unpresed);
                    } else {
                        emojiconEditText.setFocusableInTouchMode(true);
                        emojiconEditText.requestFocus();
                        popup.showAtBottomPending();
                        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.showSoftInput(emojiconEditText,
                                InputMethodManager.SHOW_IMPLICIT);
                        changeEmojiKeyboardIcon(emojiButton, R.drawable.keypad_unpresed);
                    }
                } else {
                    popup.dismiss();
                }
            }
        });

        // Hides the font grid and opens the bottom panel. Only the no-keyboard branch makes the
        // colour map visible. When the keyboard is already open, the panel is shown without
        // changing which view is visible.
        color_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Util.gridview.setVisibility(View.GONE);

                if (popup.isKeyBoardOpen()) {
                    popup.showAtBottom();
                    changeEmojiKeyboardIcon(emojiButton, R.drawable.keypad_unpresed);

                } else {
                    Util.color_img.setVisibility(View.VISIBLE);
                    emojiconEditText.setFocusableInTouchMode(true);
                    emojiconEditText.requestFocus();
                    popup.showAtBottomPending();
                    final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(emojiconEditText,
                            InputMethodManager.SHOW_IMPLICIT);
                    changeEmojiKeyboardIcon(emojiButton, R.drawable.keypad_unpresed);

                }

            }

        });

        // Copies the text, typeface and current colour into Utils statics, which
        // AsyncTaskNextActivity reads. Empty text only shows a toast. Both popups are dismissed
        // before the check, so an empty submit still closes the editor.
        submitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupEditText.dismiss();
                popup.dismiss();
                Utils.textString = emojiconEditText.getText()
                        .toString();
                Utils.tf = emojiconEditText.getTypeface();
                Utils.color = emojiconEditText.getCurrentTextColor();

                if (Utils.textString.isEmpty()) {
                    Toast.makeText(getApplicationContext(),
                            "please enter text", 2000).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(emojiconEditText.getWindowToken(), 0);
                    new AsyncTaskNextActivity().execute("");
                }
            }
        });
    }

    private void changeEmojiKeyboardIcon(ImageView iconToBeChanged, int drawableResourceId){
        iconToBeChanged.setImageResource(drawableResourceId);
    }

    /**
     * Both overrides only call through to the superclass. Stickers, strokes and the chosen
     * background are not saved or restored here.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Reports true whenever any active network exists. It does not check whether that network is
     * actually connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Takes a fraction from 0 to 1 and sets the bar to the matching whole percent. For example,
     * 0.35 sets progress 35. SizeSeekListener calls it with progress / 100, so the bar is set back
     * to its own value.
     */
    private void setScaledSize(float percentScaledSize) {
        mSizeSeekBar.setProgress((int) (percentScaledSize * 100));
        paintview.setDrawingScaledSize(percentScaledSize);
    }

    private void setColor(int newColor) {
        paintview.setDrawingColor(newColor);
    }

    /**
     * Same mapping as setScaledSize. For example, 0.4 becomes progress 40 and an alpha of 0.4 on
     * the paint view.
     */
    private void setOpacity(float percentOpacity) {
        mOpacitySeekBar.setProgress((int) (percentOpacity * 100));
        paintview.setDrawingAlpha(percentOpacity);
    }

    /**
     * The picker opens at the last confirmed text colour. On OK, the colour is stored and applied
     * to the selected text sticker, and replace makes the sticker view redraw it. Cancel leaves
     * both unchanged.
     */
    protected void colorpicker() {

        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this,
                textColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                textColor = color;
                if (Globle.textSticker != null) {
                    Globle.textSticker.setTextColor(textColor);
                    stickerView.replace(Globle.textSticker);
                }

            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                // color picker cancelled!
            }
        });
        dialog.show();

    }

    /**
     * The brush picker starts from mDefaultColor. On OK, the paint view draws with the chosen
     * colour until setBrush resets it to a brush default.
     */
    protected void colorpickerBrush() {

        AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, mDefaultColor,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        mDefaultColor = color;
                        setColor(mDefaultColor);
                    }

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {

                    }
                });
        dialog.show();

    }


    /**
     * Codes 0, 1 and 123 need both index 0 and index 1 of grantResults granted. Code 0 shows a
     * loading dialog, then after 1.5 s starts AsyncTaskNextActivity with no arguments, which
     * doInBackground ignores. Code 1 only shows the dialog. Code 2 checks connectivity rather than
     * permissions. Code 123 opens the gallery.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    final ProgressDialog pd = new ProgressDialog(this);
                    pd.setMessage("Loading...");
                    pd.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                            new AsyncTaskNextActivity().execute();
                        }
                    }, 1500);
                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;

            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    final ProgressDialog pd = new ProgressDialog(this);
                    pd.setMessage("Loading...");
                    pd.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                        }
                    }, 1500);
                }

                else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                ConnectivityManager cm =
                        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

                // All three checks must hold. A network that exists but is not available or not
                // connected counts as offline.
                boolean isConnected = (cm.getActiveNetworkInfo() != null &&
                        cm.getActiveNetworkInfo().isAvailable() &&
                        cm.getActiveNetworkInfo().isConnected());
                if (!isConnected) {
                    Toast.makeText(getApplicationContext(), "Data-Connection unavailable..!", Toast.LENGTH_SHORT).show();

                } else {
                    final ProgressDialog pd = new ProgressDialog(this);
                    pd.setMessage("Loading...");

                    // show it
                    pd.show();
                    // hide it after 1.5 seconds
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pd.dismiss();
                        }

                    }, 1500);
                }
                break;
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    displayGallery();
                }

                break;
        }
    }

    /**
     * Cancelled results are ignored. The camera path clears Utils.selectedImageUri, and the
     * gallery path stores the picked URI there. Each path then starts CropImageActivity, with
     * request code 200 for the camera and 300 for the gallery.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_FROM_CAMERA:
                    Utils.selectedImageUri = null;
                    Intent newIntent1 = new Intent(this, CropImageActivity.class);
                    newIntent1.putExtra("isFromMain", true);
                    startActivityForResult(newIntent1, 200);
                    break;

                case RESULT_FROM_GALLERY:
                    selectedImageUri = data.getData();
                    Utils.selectedImageUri = selectedImageUri;
                    Intent newIntent2 = new Intent(this, CropImageActivity.class);
                    newIntent2.putExtra("isFromMain", true);
                    startActivityForResult(newIntent2, 300);
                    break;
                // Both crop codes show the cropped bitmap left in Utils.imageHolder in img_bg and
                // hide img_bg1.
                case 200:
                    img_bg.setVisibility(View.VISIBLE);
                    img_bg1.setVisibility(View.GONE);
                    img_bg.setImageBitmap(Utils.imageHolder);

                break;
                case 300:
                    img_bg.setVisibility(View.VISIBLE);
                    img_bg1.setVisibility(View.GONE);
                    img_bg.setImageBitmap(Utils.imageHolder);

                break;
            }
        }
    }

    /**
     * Ids outside the brush array are ignored. For example, with five brushes, id 5 or -1 returns
     * without change. Choosing a brush also resets the drawing colour to that brush's default, and
     * mCurrentBrushId records the new id.
     */
    private void setBrush(int newBrushId) {
        Brush[] brushes = Brushes.get(getApplicationContext());
        if (newBrushId < 0 || newBrushId >= brushes.length) return;
        if (paintview == null) return;
        paintview.setBrush(brushes[newBrushId]);
        setColor(brushes[newBrushId].defaultColor);
        mCurrentBrushId = newBrushId;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void getGallaryPermissionPermission(boolean flag){
        String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public void getStoragePermission() {
        String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Broadcasts a media scan for image_file and inserts a MediaStore row with its path, so the
     * saved picture shows up in gallery apps. image_file must already point at the written file.
     */
    private void galleryAddPic() {

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(image_file);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
        // From Android 4.4 the media-mounted broadcast is protected, and sending it throws.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, contentUri));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, image_file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        NameArt.this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Used for open gallery to choose image
     **/
    private void displayGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(
                Intent.createChooser(intent, "Choose a Photo"),
                SELECT_FILE);
    }

    /**
     * Displays the camera and allows a user to take a photo
     **/
    private void displayCamera() {
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        picUri = Uri.fromFile(getOutputMediaFile(1));
        i.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
        startActivityForResult(i, REQUEST_CAMERA);

    }

    /**
     * Create a file for saving an image
     */
    private File getOutputMediaFile(int type) {

        File mediaFile = null;
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "MyApplication");

        // Create the storage directory if it does not exist
        if (mediaStorageDir.exists() || mediaStorageDir.mkdirs()) {
            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            if (type == 1) {
                mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                        "IMG_" + timeStamp + ".png");
            }
        }

        return mediaFile;
    }


    /**
     * Shows the interstitial and locks the sticker view, then snapshots lnr_draw from its drawing
     * cache. createBitmap copies the cached bitmap, because destroyDrawingCache frees the original
     * right after. PreviewActivity picks up the copy from Globle.captureImage.
     */
    public void CaptureImage() {
        adhandler_fb.showInterstitial();
        stickerView.setLocked(true);

        lnr_draw.setDrawingCacheEnabled(true);
        lnr_draw.buildDrawingCache();
        capturebmp = null;
        capturebmp = Bitmap.createBitmap(lnr_draw.getDrawingCache(true));
        lnr_draw.destroyDrawingCache();
        lnr_draw.setWillNotCacheDrawing(false);
        Globle.captureImage = capturebmp;
        startActivity(new Intent(getApplicationContext(),PreviewActivity.class));
    }

    /**
     * Writes capturebmp, which CaptureImage must have set, as a PNG named IMG_yyyyMMdd_HHmmss.png
     * under the external root plus APP_PATH_SD_CARD. The PNG quality value has no effect because
     * PNG is lossless. Any exception is logged and makes the method return false. On success, the
     * path goes into Globle.APP_PATH_SAVE_IMAGE_PATH and the file is registered with the media
     * store.
     */
    public boolean saveImageToExternalStorage() {
        boolean result = true;
        try {
            String currentDateandTime = new SimpleDateFormat(
                    "yyyyMMdd_HHmmss").format(new Date());
            String fullPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + APP_PATH_SD_CARD;
            try {
                File dir = new File(fullPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                image_file = new File(fullPath, "IMG_" + currentDateandTime
                        + ".png");

                image_file.createNewFile();
                Globle.APP_PATH_SAVE_IMAGE_PATH = image_file.getAbsolutePath();
                OutputStream fOut = new FileOutputStream(image_file);
                capturebmp.compress(Bitmap.CompressFormat.PNG, 100,fOut);
                fOut.flush();
                fOut.close();

                getGallaryPermissionPermission(true);
                galleryAddPic();

            } catch (Exception e) {
                result = false;
                Log.e("saveToExternalStorage()", e.getMessage());
            }
        } catch (Exception e) {
            result = false;
            Log.e("saveToExternalStorage()", e.getMessage());
        }
        return result;

    }

    /**
     * Each gesture callback first clears Globle.textSticker and sets it again only for a
     * TextSticker. Touching a drawable sticker therefore drops the text selection, and the colour
     * and font tools then show their "select text first" toast.
     */
    private class StickerOperationHandler implements com.my.sticker.StickerView.OnStickerOperationListener {

        @Override
        public void onStickerClicked(com.my.sticker.Sticker sticker) {
            Globle.textSticker = null;
            Utils.editingSticker = true;
            if (sticker instanceof com.my.sticker.TextSticker) {
                Globle.textSticker = (com.my.sticker.TextSticker) sticker;
                Utils.editedTextSticker = (com.my.sticker.TextSticker) sticker;
                Utils.editedText =Globle.textSticker.getText().toString();
                ShowActionPopup();
            }
            Log.d(TAG, "onStickerClicked");
        }

        @Override
        public void onStickerDeleted(com.my.sticker.Sticker sticker) {
            Log.d(TAG, "onStickerDeleted");
            if (sticker instanceof com.my.sticker.TextSticker) {
                Globle.textSticker = null;
            }
        }

        @Override
        public void onStickerDragFinished(com.my.sticker.Sticker sticker) {
            Log.d(TAG, "onStickerDragFinished");
            Globle.textSticker = null;

            if (sticker instanceof com.my.sticker.TextSticker) {
                Globle.textSticker =(com.my.sticker.TextSticker) sticker;
            }

        }

        @Override
        public void onStickerZoomFinished(com.my.sticker.Sticker sticker) {
            Log.d(TAG, "onStickerZoomFinished");
            Globle.textSticker = null;
            if (sticker instanceof com.my.sticker.TextSticker) {
                Globle.textSticker = (com.my.sticker.TextSticker) sticker;
            }
        }

        @Override
        public void onStickerFlipped(com.my.sticker.Sticker sticker) {
            Log.d(TAG, "onStickerFlipped");
            Globle.textSticker = null;
            if (sticker instanceof com.my.sticker.TextSticker) {
                Globle.textSticker = (com.my.sticker.TextSticker) sticker;
            }
        }

        @Override
        public void onStickerDoubleTapped(com.my.sticker.Sticker sticker) {
            Log.d(TAG, "onDoubleTapped: double tap will be with two click");
            Globle.textSticker = null;
            if (sticker instanceof com.my.sticker.TextSticker) {
                Globle.textSticker = (com.my.sticker.TextSticker) sticker;
            }
        }

        @Override
        public void onStickerAdded(@NonNull com.my.sticker.Sticker sticker) {

        }
    }

    /*Click listener of Background Adapter*/
    private class BackgroundClickListener implements OnClickLIstner {

        @Override
        public void onClick(View v, Image image, int position) {

            if (position % 4 == 0) {
            }

            if (R.drawable.camera_unpresed == image.getDrawableId()) {
                isOpen = 1;
                getGallaryPermissionPermission(false);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes its photo to mFileTemp through a file URI. This works on newer
                // versions only because onCreate reset the VM policy.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));
                startActivityForResult(intent, RESULT_FROM_CAMERA);

            } else if (R.drawable.gallery_unpresed == image.getDrawableId()) {
                isOpen = 0;
                getGallaryPermissionPermission(false);
                Intent it_gallary = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                it_gallary.setType("image/*");
                startActivityForResult(it_gallary, RESULT_FROM_GALLERY);

            } else {
                Glide.with(NameArt.this).load(image.getDrawableId()).centerCrop().dontAnimate().into(img_bg);
                img_bg.setVisibility(View.VISIBLE);
                img_bg1.setVisibility(View.GONE);
            }
        }
    }

    /*Click listener of sticker Adapter*/
    private class StickerClickListener implements OnClickLIstner {

        @Override
        public void onClick(View v, Image image, int position) {
            if (position % 4 == 0) {
            }

            BitmapFactory.Options opt=new BitmapFactory.Options();
            opt.inSampleSize=8;
            BitmapDrawable d=new BitmapDrawable(getResources(),
                    BitmapFactory.decodeResource(getResources(),image.getDrawableId(),opt));
            // The sticker wraps the full-size drawable taken from the resource id.
            stickerView.addSticker(new com.my.sticker.DrawableSticker(ContextCompat.getDrawable(NameArt.this,
                    image.getDrawableId())));
        }
    }

    private class BrushClickListener implements OnBClickLIstner {
        @Override
        public void onClick(View v, Brush brush, int position) {
            setBrush(brush.id);
        }
    }

    /*Click listener of Font Adapter*/
    private class FontClickListener implements OnTClickLIstner {

        @Override
        public void onClick(View v, String font, int position) {
            Log.e("-------------------","modulo:----"+position % 4);
            if (position % 4 == 0) {
            }

            if (Globle.textSticker == null) {
                Toast.makeText(getApplication(),"Please select text first", Toast.LENGTH_LONG).show();
            }else{
                Globle.textSticker.setTypeface(Typeface.createFromAsset(getAssets(), font));
                stickerView.replace(Globle.textSticker);
            }
        }
    }

    /**
     * With flag true, granting permission registers the saved image. Otherwise isOpen picks the
     * gallery (0) or the camera (any other value). Denials do nothing.
     */
    class PermissionCallback implements PermissionResult {

        final boolean flag;
        public PermissionCallback(boolean flag) {
            this.flag = flag;
        }

        @Override
        public void permissionGranted() {
            if(flag)
                galleryAddPic();
            else if (isOpen == 0) {
                userChoosenTask = "Choose from Library";
                displayGallery();
            } else
                displayCamera();
        }

        @Override
        public void permissionDenied() {
        }

        @Override
        public void permissionForeverDenied() {
        }
    }

    /**
     * Creates or updates the text sticker from the Utils values that the submit button set. The
     * params are ignored, so execute("") and execute() behave the same. The result is also stored
     * in Globle.textSticker, so the colour and font tools act on the new sticker straight away.
     */
    public class AsyncTaskNextActivity extends AsyncTask<String, Void, com.my.sticker.TextSticker> {
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Please Wait");
            progressDialog.show();
        }

        @Override
        protected com.my.sticker.TextSticker doInBackground(String... params) {
            Globle.chk_textSticker = true;
            // When editing, the sticker taken from the click is changed in place, keeping its
            // position and size on the canvas. Otherwise a new sticker is created.
            if (Utils.editingSticker) {
                sticker = Utils.editedTextSticker;
            } else {
                sticker = new com.my.sticker.TextSticker(NameArt.this);
            }

            sticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bg_text));
            sticker.setText(Utils.textString);
            sticker.setTypeface(Utils.tf);
            sticker.setTextColor(Utils.color);
            sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            // Caps the text size at 20 before resizeText fits the text to the sticker.
            sticker.setMaxTextSize(20f);
            sticker.resizeText();
            Globle.textSticker = sticker;

            return sticker;
        }

        @Override
        protected void onPostExecute(com.my.sticker.TextSticker textSticker) {
            super.onPostExecute(textSticker);
            // This branch reads Utils.editingSticker again instead of the sticker returned. It must
            // not change between doInBackground and here.
            if (Utils.editingSticker) {
                stickerView.replace(Utils.editedTextSticker);
            }else{
                stickerView.addSticker(textSticker);
            }
            Log.d("sticker",textSticker.toString());
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Reacts only to user drags. A progress of 40 becomes an opacity of 0.4. setOpacity then sets
     * the bar back to 40, but that programmatic change arrives with fromUser false, so it does not
     * call back into itself.
     */
    private class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser)
                setOpacity((float) progress / 100);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /**
     * The size is applied only when the finger lifts, not on every step of the drag. setScaledSize
     * then sets the same progress again, which onProgressChanged ignores.
     */
    private class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            setScaledSize((float) seekBar.getProgress() / 100);
        }
    }

    /**
     * Any touch on the paint layer unlocks the sticker view again after a capture. Returning false
     * lets PaintView handle the event itself, so the stroke is still drawn.
     */
    private class PaintTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            stickerView.setLocked(false);
            return false;
        }
    }
}
