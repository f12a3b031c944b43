/*
 * A drawing overlay that lets the user mark up a background image with arrows, hollow rectangles,
 * hollow ovals or text in red or orange, then export it with a signature band. The constructor
 * inflates the layout, looks up every control and installs click handlers. These handlers keep the
 * toolbar icons, the colour and shape sub-panels and the GraffitiView pen, shape, size and colour
 * in step through the shared fields currentColor and currentShape. GraffitiView reports back
 * through the GraffitiListener methods: a pen-down with the text pen opens a bottom text-entry
 * dialog, and an export request starts an ExportImageTask that reads this view's signature fields,
 * attached flag and sharePending. Hiding the view clears the drawing and notifies the
 * PanelListener.
 */
package com.telrobex.library.widget.panel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrobex.library.R;
import com.telrobex.platform.common.base.BaseActivity;
import com.telrobex.platform.utils.Panel;

/**
 * Implements GraffitiListener so that the embedded GraffitiView sends pen-down, export, change,
 * clear and error events back to this view; the constructor registers it.
 */
public class DrawingPanelView extends ConstraintLayout implements GraffitiListener {

  /**
   * Internal codes for currentShape; several click handlers map them by nested ternaries to a
   * GraffitiView.Shape and to a drawable set, so a new shape needs a branch in each of those.
   */
  private static final int SHAPE_ARROW = 0;
  private static final int SHAPE_RECT = 1;
  private static final int SHAPE_OVAL = 2;

  /**
   * Stroke widths passed to setPaintSize: the arrow uses 40, rectangle and oval use 10, and the
   * text pen uses the large size, also 40.
   */
  private static final int ARROW_PAINT_SIZE = 40;
  private static final int PAINT_SIZE_SMALL = 10;
  private static final int PAINT_SIZE_LARGE = 40;

  private static final int COLOR_ORANGE = Color.parseColor("#f79920");
  private static final int COLOR_RED = Color.parseColor("#e94646");

  private ImageButton cancelButton;
  private TextView stepButton;
  private TextView colorButton;
  private ImageButton orangeButton;
  private ImageButton redButton;
  private TextView shapeButton;
  private ImageButton arrowButton;
  private ImageButton rectButton;
  private ImageButton ovalButton;
  private TextView textButton;
  private TextView shareButton;
  private LinearLayout colorsLayout;
  private LinearLayout shapesLayout;
  private GraffitiView graffitiView;
  /**
   * Package-visible so ExportImageTask can show and hide it around an export.
   */
  ProgressBar progressBar;

  /**
   * Receives onHidden whenever the view stops being visible and onImageSaved after an export
   * started by the share button; may be null.
   */
  PanelListener listener;
  /**
   * Kept in step by onAttachedToWindow and onDetachedFromWindow; ExportImageTask checks it before
   * touching the progress bar or listener, so a task finishing after detachment changes nothing on
   * screen.
   */
  boolean attached;


  private int currentColor = COLOR_RED;
  private int currentShape = SHAPE_ARROW;

  /**
   * Signature data read by ExportImageTask; a resource id of 0 makes the export skip composing and
   * report a null path.
   */
  int signResId;
  String signTitle;
  String signSubtitle;
  /**
   * Set by the share button before saving; ExportImageTask delivers the path only while it is true
   * and then resets it, so one tap yields at most one onImageSaved call.
   */
  boolean sharePending;

  public DrawingPanelView(Context context) {
    this(context, null);
  }

  // 释放 Bitmap
  final void recycleBitmap(Bitmap bitmap) {

    // Null or already recycled bitmaps are ignored, so callers may pass bitmaps that were never
    // created or were freed elsewhere.
    if (bitmap == null || bitmap.isRecycled()) {

      return;
    }

    bitmap.recycle();
  }

  //! 文字
  // - 提示一次

  private boolean textHintShown;

  /**
   * Builds a custom toast from the prompt layout, centred on screen for the short duration; the
   * text button's handler makes sure it is shown only once per view instance.
   */
  private void showTextHint() {

    final Toast toast = new Toast(getContext());
    {
      View toastView = LayoutInflater.from(getContext())
          .inflate(R.layout.view_panel_text_input_prompt, null);

      toast.setView(toastView);
      toast.setGravity(Gravity.CENTER, 0, 0);
      toast.setDuration(Toast.LENGTH_SHORT);
    }

    toast.show();
  }

  /**
   * A bottom-anchored, full-width dialog with a text field and a confirm button; it hands
   * non-empty text to the callback and then closes.
   */
  private class TextInputPanel extends Panel {

    private EditText inputEdit;
    private TextView confirmButton;
    private TextInputCallback callback;

    public TextInputPanel(@NonNull BaseActivity activity, TextInputCallback textCallback) {

      super(activity, R.style.TextInputPanel);

      callback = textCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

      super.onCreate(savedInstanceState);

      setContentView(R.layout.view_text_input);

      WindowManager.LayoutParams params = getWindow().getAttributes();

      params.gravity = Gravity.BOTTOM;

      int width = ViewGroup.LayoutParams.MATCH_PARENT;

      params.width = width;

      getWindow().setAttributes(params);

      confirmButton = findViewById(R.id.text_sure);
      inputEdit = findViewById(R.id.edit_input);

      // Focus is requested and the soft keyboard forced visible so the user can type as soon as
      // the dialog opens.
      inputEdit.setFocusable(true);
      inputEdit.setFocusableInTouchMode(true);
      inputEdit.requestFocus();

      getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

      setCanceledOnTouchOutside(true);

      confirmButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          String text = inputEdit.getText().toString();

          // Empty input keeps the dialog open and does nothing; whitespace-only text is not empty
          // for TextUtils.isEmpty and is accepted.
          if (TextUtils.isEmpty(text) || callback == null) {

            return;
          }

          TextInputPanel.this.dismiss();
          callback.onTextConfirmed(text);
        }
      });
    }
  }

  /**
   * Returns a copy of origin stretched independently on each axis to newWidth by newHeight, and
   * recycles origin unless createBitmap handed it back unchanged; for example 100x50 to 200x200
   * gives scale factors 2.0 and 4.0.
   */
  public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {

    if (origin == null) {

      return null;
    }

    int oldHeight = origin.getHeight(); // 获取原图的高

    int oldWidth = origin.getWidth();  // 获取原图的宽

    final Matrix matrix = new Matrix(); // 创建操作图片用的 Matrix 对象

    matrix.postScale((float) newWidth / oldWidth, (float) newHeight / oldHeight);  // 执行图片的缩放

    Bitmap resizedBitmap = Bitmap.createBitmap(origin, 0, 0, oldWidth,

        oldHeight, matrix, false);

    // Bitmap.createBitmap can return the source itself when no transformation is needed, so origin
    // is recycled only when a distinct bitmap was produced.
    if (resizedBitmap != origin && !origin.isRecycled()) {
      origin.recycle();
    }

    return resizedBitmap;  // 返回缩放后的图片
  }

  //! 对外接口

  public void hide() {

    // Going GONE triggers onVisibilityChanged, which clears the drawing and notifies the listener.
    setVisibility(GONE);
  }

  public void clearGraffiti() {
    graffitiView.clear();
  }

  public void setBackgroundImage(Bitmap backgroundImage) {

    graffitiView.setBackgroundBitmap(backgroundImage);
  }

  public void setListener(PanelListener listener) {
    this.listener = listener;
  }

  /**
   * Stores the stamp used at export time; with a resId of 0 the export writes no file.
   */
  public void setSignature(int resId, String title, String subtitle) {

    this.signResId = resId;

    this.signTitle = title;

    this.signSubtitle = subtitle;
  }

  @Override
  public void onPenDown(GraffitiView.Pen pen, final float x, final float y) {

    // Only an activity context opens the text dialog, and only for the text pen; pen-down events
    // with any other pen are ignored here.
    if (getContext() instanceof AppCompatActivity) {

      if (pen != GraffitiView.Pen.TEXT) {
        return;
      }

      Panel panel = new TextInputPanel((BaseActivity) getContext(), new TextInputCallback() {
        @Override
        public void onTextConfirmed(String text) {

          // The item takes the pen, size, colour, rotation and original pivots GraffitiView has
          // when the text is confirmed, not when the touch happened, and is placed at the captured
          // touch point x, y.
          TextGraffitiItem textGraffitiItem = new TextGraffitiItem(
              graffitiView.getPen(), text, graffitiView.getPaintSize(), graffitiView.getColor().getColor(), 0,
              graffitiView.getGraffitiRotateDegree(), x, y, graffitiView.getOriginalPivotX(),
              graffitiView.getOriginalPivotY());

          graffitiView.addItem(textGraffitiItem);
          graffitiView.invalidate();
        }
      });

      panel.show();
    }
  }

  //! 保存完成

  @Override
  public void exportImage(Bitmap background, Bitmap graffiti) {

    // The background bitmap is handed to ExportImageTask, which composes it and writes the file
    // off the UI thread.
    new ExportImageTask(this)
        .execute(background);
  }

  @Override
  public void onGraffitiChanged(GraffitiItem item, boolean empty) {

  }

  @Override
  public void onGraffitiCleared() {

  }

  @Override
  public void onError(int what, String message) {

  }

  public void log(String format, Object... params) {

    Log.d("Kay", String.format(format, params));
  }

  @Override
  protected void onAttachedToWindow() {

    super.onAttachedToWindow();

    attached = true;
  }

  @Override
  protected void onDetachedFromWindow() {

    attached = false;

    super.onDetachedFromWindow();
  }

  //! 控制面板

  @Override
  protected void onVisibilityChanged(@NonNull View changedView, int visibility) {

    super.onVisibilityChanged(changedView, visibility);

    // Any state other than VISIBLE, including INVISIBLE and changes reported for an ancestor,
    // clears the drawing and calls onHidden, so the listener can be notified more than once.
    if (visibility != VISIBLE) {

      // 清空绘图
      if (graffitiView != null) {
        graffitiView.clear();
      }

      // 通知 Host
      if (listener != null) {

        listener.onHidden();
      }
    }
  }

  public DrawingPanelView(Context context, AttributeSet attrs) {

    this(context, attrs, 0);
  }

  /**
   * Inflates the panel layout into this view, caches each control, registers this view as
   * GraffitiView's listener and installs the click handlers; the initial colour highlight follows
   * currentColor.
   */
  public DrawingPanelView(Context context, AttributeSet attrs, int defStyleAttr) {

    super(context, attrs, defStyleAttr);

    inflate(context, R.layout.view_drawing_panel, this);

    cancelButton = findViewById(R.id.btn_cancel);

    stepButton = findViewById(R.id.btn_step);

    colorButton = findViewById(R.id.btn_color);

    orangeButton = findViewById(R.id.btn_color_orange);

    redButton = findViewById(R.id.btn_color_red);

    shapeButton = findViewById(R.id.btn_shape);

    arrowButton = findViewById(R.id.btn_shape_arrow);

    rectButton = findViewById(R.id.btn_shape_rect);

    ovalButton = findViewById(R.id.btn_shape_oval);

    textButton = findViewById(R.id.btn_text);

    shareButton = findViewById(R.id.btn_share);

    colorsLayout = findViewById(R.id.view_colors);

    shapesLayout = findViewById(R.id.view_shapes);

    graffitiView = findViewById(R.id.view_graffiti);
    graffitiView.setGraffitiListener(this);

    progressBar = findViewById(R.id.progress_loading);

    // 回退
    cancelButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        hide();
      }
    });

    // 撤销
    stepButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        boolean can = graffitiView.canUndo();

        if (!can) {

          return;
        }

        graffitiView.undo();
      }
    });

    // 切换 颜色面板
    colorButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        // Opening the colour panel always closes the shape panel, so at most one sub-panel shows
        // after this; a second tap on the colour button closes the colour panel.
        shapesLayout.setVisibility(View.GONE);

        colorsLayout.setVisibility(colorsLayout.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
      }
    });

    // Initial highlight: with the default red colour, orange is unselected and red selected, so
    // exactly one of the pair starts selected.
    orangeButton.setSelected(currentColor == COLOR_ORANGE);
    redButton.setSelected(!orangeButton.isSelected());

    // 选择 橙色
    orangeButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        currentColor = COLOR_ORANGE;

        colorsLayout.setVisibility(View.GONE);

        orangeButton.setSelected(!orangeButton.isSelected());
        redButton.setSelected(!orangeButton.isSelected());

        // Tints the colour and shape toolbar labels and swaps their icons to orange, picking the
        // shape icon from currentShape: arrow, rectangle, otherwise oval.
        colorButton.setTextColor(currentColor);

        colorButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.panel_color_orange, 0, 0);

        shapeButton.setTextColor(currentColor);

        shapeButton.setCompoundDrawablesWithIntrinsicBounds(0, currentShape == SHAPE_ARROW ?
            R.drawable.panel_arrow_orange : currentShape == SHAPE_RECT ? R.drawable.panel_rect_orange : R.drawable.panel_oval_orange, 0, 0);

        // 形状面板中的 箭头
        arrowButton.setImageResource(currentShape == SHAPE_ARROW ?
            R.drawable.panel_arrow_orange_true : R.drawable.panel_arrow_false);

        // 形状面板中的 长方形
        rectButton.setImageResource(currentShape == SHAPE_RECT ?
            R.drawable.panel_rect_orange_true : R.drawable.panel_rect_false);

        // 形状面板中的 圆形
        ovalButton.setImageResource(currentShape == SHAPE_OVAL ?
            R.drawable.panel_oval_orange_true : R.drawable.panel_oval_false);

        // 正在使用 文字
        if (textButton.isSelected()) {

          // The text icon is recoloured only while the text tool is active; otherwise it keeps its
          // neutral look.
          textButton.setTextColor(COLOR_ORANGE);
          textButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.panel_text_orange, 0, 0);
        }

        // 画笔颜色
        graffitiView.setColor(currentColor);
      }
    });

    // 选择 红色
    redButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        currentColor = COLOR_RED;

        colorsLayout.setVisibility(View.GONE);

        redButton.setSelected(!redButton.isSelected());
        orangeButton.setSelected(!redButton.isSelected());

        colorButton.setTextColor(currentColor);

        colorButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.panel_color_red, 0, 0);

        shapeButton.setTextColor(currentColor);

        shapeButton.setCompoundDrawablesWithIntrinsicBounds(0, currentShape == SHAPE_ARROW ?
                R.drawable.panel_arrow_red : currentShape == SHAPE_RECT ? R.drawable.panel_rect_red : R.drawable.panel_oval_red,
            0, 0);

        arrowButton.setImageResource(currentShape == SHAPE_ARROW ?
            R.drawable.panel_arrow_red_true : R.drawable.panel_arrow_false);

        rectButton.setImageResource(currentShape == SHAPE_RECT ?
            R.drawable.panel_rect_red_true : R.drawable.panel_rect_false);

        ovalButton.setImageResource(currentShape == SHAPE_OVAL ?
            R.drawable.panel_oval_red_true : R.drawable.panel_oval_false);

        // 正在使用 文字
        if (textButton.isSelected()) {

          textButton.setTextColor(COLOR_RED);
          textButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.panel_text_red, 0, 0);
        }

        // The new colour is sent to GraffitiView after the icons are updated.
        graffitiView.setColor(currentColor);
      }
    });

    // 切换 形状面板
    shapeButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        // Choosing the shape tool closes the colour panel, turns the text tool off with its
        // neutral colour and icon, and toggles the shape sub-panel.
        colorsLayout.setVisibility(View.GONE);

        textButton.setSelected(false);
        textButton.setTextColor(getResources().getColor(R.color.panel_none));
        textButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.panel_text_false, 0, 0);

        shapesLayout.setVisibility(shapesLayout.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);

        // Restores the hand pen with the remembered shape: an arrow gets size 40, a rectangle or
        // oval size 10, so drawing resumes with the last shape even when this tap only closes the
        // sub-panel.
        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setPaintSize(currentShape == SHAPE_ARROW ? ARROW_PAINT_SIZE : PAINT_SIZE_SMALL);
        graffitiView.setShape(currentShape == SHAPE_ARROW ? GraffitiView.Shape.ARROW : currentShape ==
            SHAPE_RECT ? GraffitiView.Shape.HOLLOW_RECT : GraffitiView.Shape.HOLLOW_OVAL);
      }
    });

    // 选择 箭头
    arrowButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        // Records the choice for later colour and text-tool switches, highlights the arrow in the
        // current colour, greys out the other two shapes and updates the toolbar shape icon.
        currentShape = SHAPE_ARROW;

        shapesLayout.setVisibility(View.GONE);

        textButton.setSelected(false);

        arrowButton.setSelected(!arrowButton.isSelected());

        arrowButton.setImageResource(currentColor == COLOR_RED ?
            R.drawable.panel_arrow_red_true : R.drawable.panel_arrow_orange_true);

        rectButton.setSelected(!arrowButton.isSelected());
        rectButton.setImageResource(R.drawable.panel_rect_false);

        ovalButton.setSelected(!arrowButton.isSelected());
        ovalButton.setImageResource(R.drawable.panel_oval_false);

        shapeButton.setCompoundDrawablesWithIntrinsicBounds(0, currentColor == COLOR_ORANGE ?
            R.drawable.panel_arrow_orange : R.drawable.panel_arrow_red, 0, 0);

        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setPaintSize(ARROW_PAINT_SIZE);
        graffitiView.setShape(GraffitiView.Shape.ARROW);
      }
    });

    // 选择 方形
    rectButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        // Same steps as the arrow handler, for the hollow rectangle with stroke size 10.
        currentShape = SHAPE_RECT;

        shapesLayout.setVisibility(View.GONE);

        textButton.setSelected(false);

        rectButton.setSelected(!rectButton.isSelected());

        rectButton.setImageResource(currentColor == COLOR_RED ?
            R.drawable.panel_rect_red_true : R.drawable.panel_rect_orange_true);

        arrowButton.setSelected(!rectButton.isSelected());
        arrowButton.setImageResource(R.drawable.panel_arrow_false);

        ovalButton.setSelected(!rectButton.isSelected());
        ovalButton.setImageResource(R.drawable.panel_oval_false);

        shapeButton.setCompoundDrawablesWithIntrinsicBounds(0, currentColor == COLOR_ORANGE ?
            R.drawable.panel_rect_orange : R.drawable.panel_rect_red, 0, 0);

        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setPaintSize(PAINT_SIZE_SMALL);
        graffitiView.setShape(GraffitiView.Shape.HOLLOW_RECT);
      }
    });

    // 选择 圆形
    ovalButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        // Same steps again, for the hollow oval with stroke size 10.
        currentShape = SHAPE_OVAL;

        textButton.setSelected(false);

        shapesLayout.setVisibility(View.GONE);

        ovalButton.setSelected(!ovalButton.isSelected());

        ovalButton.setImageResource(currentColor == COLOR_RED ?
            R.drawable.panel_oval_red_true : R.drawable.panel_oval_orange_true);

        rectButton.setSelected(!ovalButton.isSelected());
        rectButton.setImageResource(R.drawable.panel_rect_false);

        arrowButton.setSelected(!ovalButton.isSelected());
        arrowButton.setImageResource(R.drawable.panel_arrow_false);

        shapeButton.setCompoundDrawablesWithIntrinsicBounds(0, currentColor == COLOR_ORANGE ?
            R.drawable.panel_oval_orange : R.drawable.panel_oval_red, 0, 0);

        graffitiView.setPen(GraffitiView.Pen.HAND);
        graffitiView.setPaintSize(PAINT_SIZE_SMALL);
        graffitiView.setShape(GraffitiView.Shape.HOLLOW_OVAL);
      }
    });

    // 切换 文字面板
    textButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        // The hint toast appears only on the first tap per view instance, whether that tap turns
        // text on or off.
        if (!textHintShown) {
          textHintShown = true;
          showTextHint();
        }

        textButton.setSelected(!textButton.isSelected());

        // Turning text off returns to the hand pen with the remembered shape and its size, the
        // same mapping the shape button uses.
        if (!textButton.isSelected()) {

          textButton.setTextColor(getResources().getColor(R.color.panel_none));
          textButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.panel_text_false, 0, 0);

          graffitiView.setPen(GraffitiView.Pen.HAND);
          graffitiView.setPaintSize(currentShape == SHAPE_ARROW ? ARROW_PAINT_SIZE : PAINT_SIZE_SMALL);
          graffitiView.setShape(currentShape == SHAPE_ARROW ? GraffitiView.Shape.ARROW : currentShape ==
              SHAPE_RECT ? GraffitiView.Shape.HOLLOW_RECT : GraffitiView.Shape.HOLLOW_OVAL);
        } else {

          // Turning text on hides both sub-panels and sets size 40 and the text pen, so later
          // pen-down events carry the text pen, which onPenDown answers with the text dialog.
          shapesLayout.setVisibility(View.GONE);
          colorsLayout.setVisibility(View.GONE);

          graffitiView.setPaintSize(PAINT_SIZE_LARGE);
          graffitiView.setPen(GraffitiView.Pen.TEXT);

          if (currentColor == COLOR_RED) {

            textButton.setTextColor(COLOR_RED);
            textButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.panel_text_red, 0, 0);
          } else {

            textButton.setTextColor(COLOR_ORANGE);
            textButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.panel_text_orange, 0, 0);
          }
        }
      }
    });

    // 分享
    shareButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {

        // The flag is set before save so the export result, once it arrives, is delivered to the
        // listener.
        sharePending = true;

        graffitiView.save();
      }
    });
  }


  public interface TextInputCallback {

    void onTextConfirmed(String text);
  }

  /**
   * Host callbacks; onImageSaved can receive null when the export is skipped or fails.
   */
  public interface PanelListener {

    void onHidden();

    void onImageSaved(String imagePath);
  }
}
