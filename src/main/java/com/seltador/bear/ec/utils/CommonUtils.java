/*
 * Collects stateless helpers for an Android app: captures of a ScrollView or the whole screen,
 * some stamped with the app version and saved as PNG files; a share card built from a downloaded
 * avatar and QR code with tag words scattered around the avatar; string, date and time helpers;
 * Base64 object serialization; and lookups that turn entries of shared string arrays into drawable
 * ids or request parameters. The ScrollView captures and the card builder hand their bitmap to
 * initFlieStream, which writes it to disk. The card builder chains two Glide loads, draws on a
 * worker thread, then returns to the UI thread through CallBackBitmap. The only mutable shared
 * state is the last click time that isFastClick reads and writes.
 */
package com.seltador.bear.ec.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.seltador.bear.ec.R;
import com.seltador.bear.ec.main.index.zhougong.ZhouGongConverter;
import com.seltador.bear.ec.main.personindex.bean.PersonIndexBean;
import com.seltador.bears.util.CommonAPI;
import com.seltador.bears.util.image.ImageLoad;
import com.seltador.bears.util.toast.ShowToast;
import com.socks.library.KLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    // 防止快速点击导致的两次点击事件
    private static long lastClickTime;
    /**
     * Minimum gap in milliseconds between two accepted clicks.
     */
    private final static int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Returns true only when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call,
     * and false for a closer one. The first call compares against 0 and so returns true.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Recorded even for rejected calls, so a run of taps each under one second apart keeps
        // returning false until the user pauses for a full second.
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * Joins the items with commas and no spaces; StringBuilder appends a null item as "null". A
     * null list gives null and an empty list gives "". Example: [a, b, c] gives "a,b,c".
     */
    public static String listToString(List<String> list){
        if (list==null){
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        //第一个前面不拼接","
        for(String string :list) {
            if (first) {
                first = false;
            }else{
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }

    //获取textview 的高度
    public static int getTextViewHeight(TextView textView) {
        // Needs a laid-out TextView, because getLayout returns null before the first layout pass.
        // getLineTop(lineCount) is the top of the line after the last one, i.e. the total text
        // height; the compound top and bottom padding, which include drawable padding, are added
        // to it.
        Layout layout = textView.getLayout();
        int desired = layout.getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return desired + padding;

    }

    //生成长截图并保存
    public static Bitmap getScrollViewBitmap(ScrollView sv, String path) {
        // Captures only the first child of the ScrollView's LinearLayoutCompat plus a strip
        // beneath it carrying the version label, then writes the result as PNG to path. The
        // ScrollView must be laid out, and its child must be a LinearLayoutCompat with at least
        // one child. Height = header height + label height + 10dp; for a 300px header, a 24px
        // label and 30px padding the bitmap is 354px tall.
        int h = 0;
        Bitmap bitmap;
        LinearLayoutCompat ssSVshare = (LinearLayoutCompat) sv.getChildAt(0);
        int sub_height = ssSVshare.getChildAt(0).getHeight();
        h += sub_height;
        // Gives the content an opaque white background so no transparent areas end up behind the
        // views in the ARGB bitmap; the change stays on the view after the capture.
        sv.getChildAt(0).setBackgroundColor(Color.parseColor("#ffffff"));
        int width = sv.getWidth();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#F44336"));
        paint.setTextSize(32);
        Rect bounds = new Rect();
        String content = "版本：v " + AppUtils.getAppVersionName();
        // Measures the label at 32px text size so the strip height and the right alignment match
        // its real bounds.
        paint.getTextBounds(content, 0, content.length(), bounds);
        int textWeidth = bounds.width();
        int txH = bounds.height();
        int padding = MyUtils.dip2px(sv.getContext(), 10);
        bitmap = Bitmap.createBitmap(sv.getWidth(), h + txH
                        + padding, Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);
        // Draws the whole view tree; everything below the bitmap height is clipped, and that
        // clipping is what limits the capture to the header.
        sv.draw(canvas);
        RectF rectF = new RectF(0, sub_height, width, sub_height
                + txH + padding
        );
        // Paints the strip under the header white, covering whatever content the view drew there,
        // before the label goes on top.
        paint.setColor(Color.WHITE);
        canvas.drawRect(rectF, paint);
        paint.setColor(Color.parseColor("#F44336"));
        // The label ends 10dp from the right edge, and its baseline sits one text height below the
        // header, so the text fills the top of the strip and the padding is left below it.
        canvas.drawText("版本：v " + AppUtils.getAppVersionName()
                , sv.getWidth() - textWeidth - MyUtils.dip2px(sv.getContext(), 10), sub_height + txH, paint);
        initFlieStream(path, bitmap);
        return bitmap;
    }

    //生成长截图并保存
    public static Bitmap getScrollViewAllBitmap(ScrollView sv, String path) {
        // Captures the full LinearLayoutCompat inside the ScrollView, including the part scrolled
        // out of view, and draws the version label over its bottom-right corner at a fixed 28px
        // size, 180px from the right edge and 12px above the bottom. The bitmap is exactly the
        // content height, so unlike getScrollViewBitmap no strip is added and the label overlays
        // the last content.
        int h = 0;
        Bitmap bitmap;
        LinearLayoutCompat ssSVshare = (LinearLayoutCompat) sv.getChildAt(0);
        int titleHeight = ssSVshare.getChildAt(0).getHeight();
        for (int i = 0; i < ssSVshare.getChildCount(); i++) {
            if (i != (ssSVshare.getChildCount() - 1)) {
                h += ssSVshare.getChildAt(i).getHeight();
            }
        }
        KLog.e();
        // Turns the scrollbar off so it is not painted into the capture; it is not turned back on
        // here.
        sv.setVerticalScrollBarEnabled(false);
        sv.getChildAt(0).setBackgroundColor(Color.parseColor("#ffffff"));
        int width = sv.getWidth();
        // Height comes from the LinearLayoutCompat rather than from the ScrollView, so every child
        // fits regardless of scroll position.
        bitmap = Bitmap.createBitmap(sv.getWidth(), ssSVshare.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#F44336"));  // 画笔颜色
        paint.setTextSize(28);
        sv.draw(canvas);
        canvas.drawText("版本：v " + AppUtils.getAppVersionName(), width - 180, ssSVshare.getHeight() - 12, paint);
        initFlieStream(path, bitmap);
        return bitmap;
    }

    //生成长截图并保存
    public static Bitmap getScrollViewAllBitmap(ScrollView sv, String path, int color) {
        // Same full capture, but color is a color resource id, not an ARGB value, since it goes
        // both to setBackgroundResource and to ContextCompat.getColor. The bitmap is taller than
        // the content by the label height plus 5dp, so the label is drawn below the content
        // instead of over it, right-aligned 10dp from the edge.
        int h = 0;
        Bitmap bitmap;
        LinearLayoutCompat ssSVshare = (LinearLayoutCompat) sv.getChildAt(0);
        int titleHeight = ssSVshare.getChildAt(0).getHeight();
        for (int i = 0; i < ssSVshare.getChildCount(); i++) {
            if (i != (ssSVshare.getChildCount() - 1)) {
                h += ssSVshare.getChildAt(i).getHeight();
            }
        }
        sv.setVerticalScrollBarEnabled(false);
        sv.getChildAt(0).setBackgroundResource(color);
        int width = sv.getWidth();

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(28);
        Rect bounds = new Rect();
        String content = "版本：v " + AppUtils.getAppVersionName();
        // Bounds are measured at 28px before any color is set; color does not change the size, so
        // the measurement still matches the drawn text.
        paint.getTextBounds(content, 0, content.length(), bounds);
        int textWeidth = bounds.width();
        int txH = bounds.height();

        bitmap = Bitmap.createBitmap(sv.getWidth(), ssSVshare.getHeight() + txH + MyUtils.dip2px(sv.getContext(), 5), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the bitmap with the same color first, so the extra strip below the content is not
        // transparent.
        canvas.drawColor(ContextCompat.getColor(sv.getContext(), color));
        sv.draw(canvas);
        paint.setColor(Color.parseColor("#F44336"));  // 画笔颜色
        // A baseline one text height below the content places the label inside the added strip.
        canvas.drawText(content, width - textWeidth - MyUtils.dip2px(sv.getContext(), 10), ssSVshare.getHeight() + txH, paint);
        initFlieStream(path, bitmap);
        return bitmap;
    }

    /**
     * Sums the heights of the ScrollView's direct children (normally its single content child) to
     * get the full scrollable height and captures it into an RGB_565 bitmap, which has no alpha
     * channel and uses two bytes per pixel. Each child first gets a white background, so areas
     * drawn transparent do not show the bitmap's initial black. The PNG is written to path.
     */
    public static Bitmap getScrollViewZhouBitmap(ScrollView sv, String path) {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < sv.getChildCount(); i++) {
            h += sv.getChildAt(i).getHeight();
            sv.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        bitmap = Bitmap.createBitmap(sv.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        sv.draw(canvas);
        initFlieStream(path, bitmap);
        return bitmap;
    }

    /**
     * Same as the two-argument version, but color is a resource id passed to setBackgroundResource
     * for each direct child instead of fixed white.
     */
    public static Bitmap getScrollViewZhouBitmap(ScrollView sv, String path, int color) {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < sv.getChildCount(); i++) {
            h += sv.getChildAt(i).getHeight();
            sv.getChildAt(i).setBackgroundResource(color);
        }
        bitmap = Bitmap.createBitmap(sv.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        sv.draw(canvas);
        initFlieStream(path, bitmap);
        return bitmap;
    }

    /**
     * Same body as getScrollViewZhouBitmap(sv, path): a full-height RGB_565 capture of all direct
     * children on a white background, saved to path.
     */
    public static Bitmap getScrollViewQianBitmap(ScrollView sv, String path) {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < sv.getChildCount(); i++) {
            h += sv.getChildAt(i).getHeight();
            sv.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(sv.getWidth(), h,
                Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        sv.draw(canvas);
        initFlieStream(path, bitmap);
        return bitmap;
    }

    /**
     * Writes bitmap as PNG to path, creating or overwriting the file; the quality argument is
     * ignored for PNG, which is lossless. If the file cannot be opened the stack trace is printed
     * and nothing is written; IO errors while compressing, flushing or closing are caught
     * silently, so callers get no failure signal.
     */
    private static void initFlieStream(String path, Bitmap bitmap) {
        FileOutputStream fs = null;
        try {
            fs = new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (null != fs) {
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fs);
                fs.flush();
                fs.close();
            } catch (IOException e) {

            }
        }
    }

    /**
     * 根据传入的activity截取当前屏幕(不含状态栏)
     */
    public static Bitmap getCurrentScreen(Activity activity) {
        // Grabs the window's decor view through the drawing cache and crops off the top rows,
        // taken as the status bar. The crop spans the display width and height from DisplayMetrics
        // minus that top offset, so the cache must be at least that large. The crop is taken
        // before the cache is destroyed and disabled again.
        View cv = activity.getWindow().getDecorView();
        //启用DrawingCache
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        // 需要获取状态栏高度
        Rect rect = new Rect();
        cv.getWindowVisibleDisplayFrame(rect);
        // rect.top of the visible display frame serves as the status bar height; when the window
        // has no status bar above it this is 0 and nothing is cropped.
        int statusBarHeight = rect.top;
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(cv.getDrawingCache(), 0,
                statusBarHeight, width, height - statusBarHeight);
        cv.destroyDrawingCache();
        cv.setDrawingCacheEnabled(false);
        return bitmap;
    }

    // 检测网络是否连接
    public static boolean isNetWorkConnected(Context context) {
        // Returns whether there is an active connected network of any type, not only mobile. As a
        // side effect it shows a short toast with R.string.Network_error when there is none, so
        // calling it also notifies the user.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean mMobileNetwork = netInfo != null && netInfo.isConnected();
        if (!mMobileNetwork) {
            ShowToast.showShortToast((String) context.getResources().getText(R.string.Network_error));
        }
        return mMobileNetwork;
    }

    // 检测手机号格式
    public static boolean isPhoneNum(String string) {
        // 号码检测
        String phoneRegex = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(147))\\d{8}$";
        // The pattern requires exactly 11 digits: a three-digit prefix from 130-139, 15x except
        // 154, 180-189, 170-178 or 147, followed by eight digits. matches() tests the whole
        // string, so spaces or a country code fail; a 138 prefix with eight more digits matches, a
        // 154 prefix does not. A null argument throws from matcher.
        Pattern phoneP = Pattern.compile(phoneRegex);
        Matcher phoneM = phoneP.matcher(string);
        return phoneM.matches();
    }

    /**
     * Formats a millisecond epoch timestamp as yyyy-MM-dd in the device's default time zone, so
     * one timestamp can give different days in different zones. Seconds must be multiplied by 1000
     * before calling.
     */
    public static String TimeStamp2Date(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(new Date(timestamp));
    }

    // 返回时间
    public static String checkOption(String option, String insertTime) {
        // 时间格式化
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Parses insertTime as yyyy-MM-dd, moves it one day back for "pre" or forward for "next",
        // and formats it back; any other option returns the same date reformatted. Calendar.add
        // carries across month and year boundaries, so the first of a month with "pre" gives the
        // last day of the previous month, and DAY_OF_MONTH and DAY_OF_YEAR step the same way here.
        Calendar calendar = Calendar.getInstance();
        Date insertDate = null;
        try {
            insertDate = format.parse(insertTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(insertDate);
        // 检测选项
        if ("pre".equals(option)) {// 上一天
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        } else if ("next".equals(option)) {// 下一天
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        String time = format.format(calendar.getTime());
        return time;
    }

    /**
     * 将对象obj通过ObjectOutputStream 转换成流装化的字符串
     *
     * @param obj
     * @return
     * @throws IOException
     */
    public static String obj2Str(Object obj) throws IOException
    {
        // Serializes obj with Java serialization and Base64-encodes the bytes; str2Obj reverses
        // it. obj and everything it references must be Serializable, or writeObject throws
        // NotSerializableException. Base64.DEFAULT wraps lines, so the string contains newlines,
        // and str2Obj decodes with the same flag. A null obj gives "", which str2Obj maps back to
        // null.
        if (null == obj)
        {
            return "";
        }
        // obj --> str
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(obj);
        String objStr = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
        objectOutputStream.close();
        return objStr;
    }

    /**
     * 十二生肖对应的图片
     *
     * @param sx
     * @return
     */
    public static int getShengIcon(String sx) {
        // Returns the mipmap id for the entry of CommonAPI.SHENG_NUM (the imported
        // com.seltador.bears.util class) that equals sx, indexes 0 to 11 mapping in order to
        // icon_laoshu through icon_zhu. Null, empty or unmatched input returns 0, so callers must
        // treat 0 as no icon.
        int der = 0;
        if (!TextUtils.isEmpty(sx)) {
            if (sx.equals(CommonAPI.SHENG_NUM[0])) {
                der = R.mipmap.icon_laoshu;
            } else if (sx.equals(CommonAPI.SHENG_NUM[1])) {
                der = R.mipmap.icon_niu;
            } else if (sx.equals(CommonAPI.SHENG_NUM[2])) {
                der = R.mipmap.icon_hu;
            } else if (sx.equals(CommonAPI.SHENG_NUM[3])) {
                der = R.mipmap.icon_tu;
            } else if (sx.equals(CommonAPI.SHENG_NUM[4])) {
                der = R.mipmap.icon_long;
            } else if (sx.equals(CommonAPI.SHENG_NUM[5])) {
                der = R.mipmap.icon_she;
            } else if (sx.equals(CommonAPI.SHENG_NUM[6])) {
                der = R.mipmap.icon_ma;
            } else if (sx.equals(CommonAPI.SHENG_NUM[7])) {
                der = R.mipmap.icon_yang;
            } else if (sx.equals(CommonAPI.SHENG_NUM[8])) {
                der = R.mipmap.icon_houzi;
            } else if (sx.equals(CommonAPI.SHENG_NUM[9])) {
                der = R.mipmap.icon_ji;
            } else if (sx.equals(CommonAPI.SHENG_NUM[10])) {
                der = R.mipmap.icon_gou;
            } else if (sx.equals(CommonAPI.SHENG_NUM[11])) {
                der = R.mipmap.icon_zhu;
            }

        }
        return der;
    }

    /**
     * str流转换成对象
     *
     * @param objStr
     * @return
     * @throws IOException
     */
    public static Object str2Obj(String objStr) throws IOException
    {
        // Inverse of obj2Str: Base64-decodes, then deserializes. Null or empty input returns null,
        // as does a ClassNotFoundException after its stack trace is printed. A string that is not
        // a serialized stream throws IOException to the caller, and malformed Base64 throws
        // IllegalArgumentException from decode.
        if (null != objStr && !objStr.equals(""))
        {
            // str -->obj
            byte[] mByte = Base64.decode(objStr.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(mByte);
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            try
            {
                Object obj = objectInputStream.readObject();
                return obj;
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
    /**
     * Registers a global layout listener on main that scrolls main so the bottom of scroll stays
     * above the soft keyboard. Each call adds another listener and none is removed here, so it
     * runs on every layout pass while main stays attached.
     */
    public static void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        main.getWindowVisibleDisplayFrame(rect);
                        //比较Activity根布局与当前布局的大小
                        int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;
                        // More than 100px hidden below the visible frame is treated as the
                        // keyboard showing, and smaller gaps such as a navigation bar are ignored.
                        // The threshold is in pixels, not dp, so it is the same on every screen
                        // density.
                        if (mainInvisibleHeight > 100) {
                            //大小超过100时，一般为显示虚拟键盘事件
                            int[] location = new int[2];
                            //获取scroll_view在窗体的坐标
                            scroll.getLocationInWindow(location);
                            //计算root滚动高度，使scroll_view在可见区域
                            int srollHeight = (location[1] + scroll.getHeight()) - rect.bottom;
                            // Scroll amount is how far the bottom of scroll lies below the visible
                            // bottom. Example: scroll at window y 1000 with height 300 and visible
                            // bottom 1100 gives 1300 - 1100 = 200px. When scroll is already fully
                            // visible the result is negative and main is scrolled to a negative
                            // offset.
                            main.scrollTo(0, srollHeight);
                        } else {
                            //键盘隐藏
                            main.scrollTo(0, 0);
                        }
                    }
                });
    }

    /**
     * 阿拉伯数字转中文
     *
     * @param NumStr
     * @return
     */
    public static String intToChinese(String NumStr) {

        // Converts a string of ASCII digits to Chinese numerals digit by digit. Each non-zero
        // digit except the last gets the unit for its place, Unit[numLen - 2 - i], so the input
        // may have at most 12 digits, and characters other than 0-9 index outside Num. A zero is
        // written only when the next digit is non-zero, and a trailing zero only for single-digit
        // input. Example "105": 1 gives 一百, 0 is followed by 5 so gives 零, 5 gives 五, result 一百零五;
        // "1005" gives 一千零五 and "10" gives 一十.
        String[] Num = new String[]{"零", "一", "二", "三", "四",
                "五", "六", "七", "八", "九"};
        String[] Unit = new String[]{"十", "百", "千", "万",
                "十", "百", "千", "亿",
                "十", "百", "千",};
        String result = "";
        int numLen = NumStr.length();
        for (int i = 0; i < numLen; i++) {
            // Subtracting 48, the character code of '0', turns the character into its digit value.
            int num = NumStr.charAt(i) - 48;
            if (i != numLen - 1 && num != 0) {
                result += Num[num] + Unit[numLen - 2 - i];
            } else if (num != 0 || numLen == 1 || (i != numLen - 1 && NumStr.charAt(i + 1) != '0')) {
                result += Num[num];
            }
        }
        return result;
    }

    /**
     * 十二星座对应的图片
     *
     * @param xz
     * @return
     */
    public static int getXingIcon(String xz) {
        // Maps each index of CommonAPI.XINGZUOS to a mipmap id, index 0 to icon_baiyang through
        // index 11 to icon_shuangyu, with 0 for null, empty or unmatched input. getXingYearStr and
        // getXingYearDoStr use the same index order.
        int der = 0;
        if (!TextUtils.isEmpty(xz)) {
            if (xz.equals(CommonAPI.XINGZUOS[0])) {
                der = R.mipmap.icon_baiyang;
            } else if (xz.equals(CommonAPI.XINGZUOS[1])) {
                der = R.mipmap.icon_jinniuzuo;
            } else if (xz.equals(CommonAPI.XINGZUOS[2])) {
                der = R.mipmap.icon_shuangzi;
            } else if (xz.equals(CommonAPI.XINGZUOS[3])) {
                der = R.mipmap.icon_juxie;
            } else if (xz.equals(CommonAPI.XINGZUOS[4])) {
                der = R.mipmap.icon_shizi;
            } else if (xz.equals(CommonAPI.XINGZUOS[5])) {
                der = R.mipmap.icon_chunv;
            } else if (xz.equals(CommonAPI.XINGZUOS[6])) {
                der = R.mipmap.icon_tiancheng;
            } else if (xz.equals(CommonAPI.XINGZUOS[7])) {
                der = R.mipmap.icon_tianjie;
            } else if (xz.equals(CommonAPI.XINGZUOS[8])) {
                der = R.mipmap.icon_sheshou;
            } else if (xz.equals(CommonAPI.XINGZUOS[9])) {
                der = R.mipmap.icon_mojie;
            } else if (xz.equals(CommonAPI.XINGZUOS[10])) {
                der = R.mipmap.icon_shuiping;
            } else if (xz.equals(CommonAPI.XINGZUOS[11])) {
                der = R.mipmap.icon_shuangyu;
            }
        }
        return der;
    }

    /**
     * 五行中文对应的图片
     *
     * @param wu
     * @return
     */
    public static int getWuIcon(String wu) {
        // Maps the five entries of CommonAPI.WUXING_STR to mipmap ids by index, and returns 0 for
        // anything else.
        int der = 0;
        if (!TextUtils.isEmpty(wu)) {
            if (wu.equals(CommonAPI.WUXING_STR[0])) {
                der = R.mipmap.icon_jin;
            } else if (wu.equals(CommonAPI.WUXING_STR[1])) {
                der = R.mipmap.icon_mu;
            } else if (wu.equals(CommonAPI.WUXING_STR[2])) {
                der = R.mipmap.icon_shui;
            } else if (wu.equals(CommonAPI.WUXING_STR[3])) {
                der = R.mipmap.icon_huo;
            } else if (wu.equals(CommonAPI.WUXING_STR[4])) {
                der = R.mipmap.icon_ditu;
            }
        }
        return der;
    }

    /**
     * 十二星座对应的时间
     *
     * @param xz
     * @return
     */
    public static String getXingYearStr(String xz) {
        // Returns the date range for the entry of CommonAPI.XINGZUOS at the same index, written
        // with 月 between month and day. Unlike the icon lookups the fallback is the string "0",
        // not an int id. Index 9 is the only range that wraps past the end of the year.
        String der = "0";
        if (!TextUtils.isEmpty(xz)) {
            if (xz.equals(CommonAPI.XINGZUOS[0])) {
                der = "3月21-4月20";
            } else if (xz.equals(CommonAPI.XINGZUOS[1])) {
                der = "4月21-5月21";
            } else if (xz.equals(CommonAPI.XINGZUOS[2])) {
                der = "5月22-6月21";
            } else if (xz.equals(CommonAPI.XINGZUOS[3])) {
                der = "6月22-7月22";
            } else if (xz.equals(CommonAPI.XINGZUOS[4])) {
                der = "7月23-8月22";
            } else if (xz.equals(CommonAPI.XINGZUOS[5])) {
                der = "8月23-9月22";
            } else if (xz.equals(CommonAPI.XINGZUOS[6])) {
                der = "9月23-10月23";
            } else if (xz.equals(CommonAPI.XINGZUOS[7])) {
                der = "10月24-11月22";
            } else if (xz.equals(CommonAPI.XINGZUOS[8])) {
                der = "11月23-12月21";
            } else if (xz.equals(CommonAPI.XINGZUOS[9])) {
                der = "12月22-1月20";
            } else if (xz.equals(CommonAPI.XINGZUOS[10])) {
                der = "1月21-2月18";
            } else if (xz.equals(CommonAPI.XINGZUOS[11])) {
                der = "2月19-3月20";
            }
        }
        return der;
    }

    /**
     * 卦象请求参数
     *
     * @param gua
     * @return
     */
    public static String getGuaPrams(String gua) {
        // Maps the eight entries of this package's CommonAPI.BAFANG, not the imported
        // com.seltador.bears.util.CommonAPI, to request parameter strings by index. The fallback
        // is a single space rather than an empty string, so TextUtils.isEmpty on the result is
        // false even when nothing matched.
        String der = " ";
        if (!TextUtils.isEmpty(gua)) {
            if (gua.equals(com.seltador.bear.ec.utils.CommonAPI.BAFANG[0])) {
                der = "fuwei";
            } else if (gua.equals(com.seltador.bear.ec.utils.CommonAPI.BAFANG[1])) {
                der = "liusha";
            } else if (gua.equals(com.seltador.bear.ec.utils.CommonAPI.BAFANG[2])) {
                der = "tianyi";
            } else if (gua.equals(com.seltador.bear.ec.utils.CommonAPI.BAFANG[3])) {
                der = "wugui";
            } else if (gua.equals(com.seltador.bear.ec.utils.CommonAPI.BAFANG[4])) {
                der = "huohai";
            } else if (gua.equals(com.seltador.bear.ec.utils.CommonAPI.BAFANG[5])) {
                der = "jueming";
            } else if (gua.equals(com.seltador.bear.ec.utils.CommonAPI.BAFANG[6])) {
                der = "yannian";
            } else if (gua.equals(com.seltador.bear.ec.utils.CommonAPI.BAFANG[7])) {
                der = "shengqi";
            }
        }
        return der;
    }

    /**
     * 八位
     *
     * @param year
     * @return
     */
    public static String getBaWeiPrams(String year) {
        // Maps index i of this package's CommonAPI.BAWEI to the string form of i, for indexes 0 to
        // 8. The fallback is also "0", so an unmatched value cannot be told apart from index 0.
        String der = "0";
        if (!TextUtils.isEmpty(year)) {
            if (year.equals(com.seltador.bear.ec.utils.CommonAPI.BAWEI[0])) {
                der = "0";
            } else if (year.equals(com.seltador.bear.ec.utils.CommonAPI.BAWEI[1])) {
                der = "1";
            } else if (year.equals(com.seltador.bear.ec.utils.CommonAPI.BAWEI[2])) {
                der = "2";
            } else if (year.equals(com.seltador.bear.ec.utils.CommonAPI.BAWEI[3])) {
                der = "3";
            } else if (year.equals(com.seltador.bear.ec.utils.CommonAPI.BAWEI[4])) {
                der = "4";
            } else if (year.equals(com.seltador.bear.ec.utils.CommonAPI.BAWEI[5])) {
                der = "5";
            } else if (year.equals(com.seltador.bear.ec.utils.CommonAPI.BAWEI[6])) {
                der = "6";
            } else if (year.equals(com.seltador.bear.ec.utils.CommonAPI.BAWEI[7])) {
                der = "7";
            } else if (year.equals(com.seltador.bear.ec.utils.CommonAPI.BAWEI[8])) {
                der = "8";
            }
        }
        return der;
    }

    /**
     * 获取方位请求参数
     *
     * @param fang
     * @return
     */
    public static String getFangWei(String fang) {
        // Maps the eight entries of this package's CommonAPI.FANGWEI to direction parameter
        // strings by index, and returns a single space when nothing matches.
        String der = " ";
        if (!TextUtils.isEmpty(fang)) {
            if (fang.equals(com.seltador.bear.ec.utils.CommonAPI.FANGWEI[0])) {
                der = "zhengbei";
            } else if (fang.equals(com.seltador.bear.ec.utils.CommonAPI.FANGWEI[1])) {
                der = "dongbei";
            } else if (fang.equals(com.seltador.bear.ec.utils.CommonAPI.FANGWEI[2])) {
                der = "zhengdong";
            } else if (fang.equals(com.seltador.bear.ec.utils.CommonAPI.FANGWEI[3])) {
                der = "dongnan";
            } else if (fang.equals(com.seltador.bear.ec.utils.CommonAPI.FANGWEI[4])) {
                der = "zhengnan";
            } else if (fang.equals(com.seltador.bear.ec.utils.CommonAPI.FANGWEI[5])) {
                der = "xinan";
            } else if (fang.equals(com.seltador.bear.ec.utils.CommonAPI.FANGWEI[6])) {
                der = "zhengxi";
            } else if (fang.equals(com.seltador.bear.ec.utils.CommonAPI.FANGWEI[7])) {
                der = "xibei";
            }
        }
        return der;
    }

    /**
     * 十二星座对应的时间
     *
     * @param xz
     * @return
     */
    public static String getXingYearDoStr(String xz) {
        // Same lookup and order as getXingYearStr but written as month.day, e.g. index 0 gives
        // 3.21-4.20; "0" when unmatched.
        String der = "0";
        if (!TextUtils.isEmpty(xz)) {
            if (xz.equals(CommonAPI.XINGZUOS[0])) {
                der = "3.21-4.20";
            } else if (xz.equals(CommonAPI.XINGZUOS[1])) {
                der = "4.21-5.21";
            } else if (xz.equals(CommonAPI.XINGZUOS[2])) {
                der = "5.22-6.21";
            } else if (xz.equals(CommonAPI.XINGZUOS[3])) {
                der = "6.22-7.22";
            } else if (xz.equals(CommonAPI.XINGZUOS[4])) {
                der = "7.23-8.22";
            } else if (xz.equals(CommonAPI.XINGZUOS[5])) {
                der = "8.23-9.22";
            } else if (xz.equals(CommonAPI.XINGZUOS[6])) {
                der = "9.23-10.23";
            } else if (xz.equals(CommonAPI.XINGZUOS[7])) {
                der = "10.24-11.22";
            } else if (xz.equals(CommonAPI.XINGZUOS[8])) {
                der = "11.23-12.21";
            } else if (xz.equals(CommonAPI.XINGZUOS[9])) {
                der = "12.22-1.20";
            } else if (xz.equals(CommonAPI.XINGZUOS[10])) {
                der = "1.21-2.18";
            } else if (xz.equals(CommonAPI.XINGZUOS[11])) {
                der = "2.19-3.20";
            }
        }
        return der;
    }

    /**
     * 周公解梦请求参数
     *
     * @param zhou
     * @return
     */
    public static String getZhouId(String zhou) {
        // Maps the 19 entries of ZhouGongConverter.MENU_NAME to request ids. The ids do not follow
        // array order (index 0 gives 11, index 7 gives 1, index 17 gives 6), so reordering
        // MENU_NAME or this chain changes the id each menu sends. "0" when unmatched.
        String der = "0";
        if (!TextUtils.isEmpty(zhou)) {
            if (zhou.equals(ZhouGongConverter.MENU_NAME[0])) {
                der = "11";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[1])) {
                der = "3";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[2])) {
                der = "8";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[3])) {
                der = "2";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[4])) {
                der = "4";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[5])) {
                der = "5";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[6])) {
                der = "7";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[7])) {
                der = "1";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[8])) {
                der = "9";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[9])) {
                der = "10";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[10])) {
                der = "12";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[11])) {
                der = "13";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[12])) {
                der = "14";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[13])) {
                der = "15";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[14])) {
                der = "16";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[15])) {
                der = "17";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[16])) {
                der = "18";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[17])) {
                der = "6";
            } else if (zhou.equals(ZhouGongConverter.MENU_NAME[18])) {
                der = "19";
            }
        }
        return der;
    }

    /**
     * 卦象内容对应的编号
     *
     * @param mei
     * @return
     */
    public static String getGuaIconId(String mei) {
        // Maps index i of this package's CommonAPI.GUAXIANG_CONETNT to the string form of i for 0
        // to 7; the fallback "0" equals the result for index 0.
        String der = "0";
        if (!TextUtils.isEmpty(mei)) {
            if (mei.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG_CONETNT[0])) {
                der = "0";
            } else if (mei.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG_CONETNT[1])) {
                der = "1";
            } else if (mei.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG_CONETNT[2])) {
                der = "2";
            } else if (mei.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG_CONETNT[3])) {
                der = "3";
            } else if (mei.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG_CONETNT[4])) {
                der = "4";
            } else if (mei.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG_CONETNT[5])) {
                der = "5";
            } else if (mei.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG_CONETNT[6])) {
                der = "6";
            } else if (mei.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG_CONETNT[7])) {
                der = "7";
            }
        }
        return der;
    }

    /**
     * Maps index i of this package's CommonAPI.GUAXIANG to the string form of i + 1, so matches
     * give 1 to 8 and "0" means no match.
     */
    public static String getGuaId(String guaID) {
        String der = "0";
        if (!TextUtils.isEmpty(guaID)) {
            if (guaID.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG[0])) {
                der = "1";
            } else if (guaID.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG[1])) {
                der = "2";
            } else if (guaID.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG[2])) {
                der = "3";
            } else if (guaID.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG[3])) {
                der = "4";
            } else if (guaID.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG[4])) {
                der = "5";
            } else if (guaID.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG[5])) {
                der = "6";
            } else if (guaID.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG[6])) {
                der = "7";
            } else if (guaID.equals(com.seltador.bear.ec.utils.CommonAPI.GUAXIANG[7])) {
                der = "8";
            }
        }
        return der;
    }

    /**
     * 天气对应的图片
     *
     * @param xz
     * @return
     */
    public static int getTianIcon(String xz) {
        // Maps the four entries of CommonAPI.TIANQI to weather icons by index, and returns 0 for
        // any other value.
        int der = 0;
        if (!TextUtils.isEmpty(xz)) {
            if (xz.equals(CommonAPI.TIANQI[0])) {
                der = R.mipmap.icon_yun_duoyun;
            } else if (xz.equals(CommonAPI.TIANQI[1])) {
                der = R.mipmap.icon_yun_qing;
            } else if (xz.equals(CommonAPI.TIANQI[2])) {
                der = R.mipmap.icon_yun_yin;
            } else if (xz.equals(CommonAPI.TIANQI[3])) {
                der = R.mipmap.icon_yun_xiaoyu;
            }
        }
        return der;
    }

    /**
     * 判断当前是否在早晚时间范围内
     *
     * @param soon
     * @param late
     * @return
     */
    public static boolean isSameTime(String soon, String late) {
        // Checks whether the current clock time lies strictly between soon and late, both given as
        // HH:mm. Formatting now to HH:mm and parsing it back drops the date and seconds, so all
        // three Date values fall on the same day and only the time of day is compared. With 08:00
        // and 20:00, a current time of 08:00 gives false, 08:01 true and 20:00 false. A range that
        // crosses midnight, such as 22:00 to 06:00, never matches.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date nowTime = null;
        Date beginTime = null;
        Date endTime = null;
        try {
            nowTime = sdf.parse(sdf.format(new Date()));
            beginTime = sdf.parse(soon);
            endTime = sdf.parse(late);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return belongCalendar(nowTime, beginTime, endTime);
    }

    /**
     * 判断当前时间在时间区间内
     *
     * @param nowTime
     * @param beginTime
     * @param endTime
     * @return
     */
    public static boolean belongCalendar(Date nowTime, Date beginTime, Date endTime) {
        // Both bounds are exclusive because after and before are strict, so a time equal to either
        // bound gives false. The dates are compared as full instants, the day included.
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);
        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);
        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 计算时间差
     *
     * @param time
     * @return
     */
    public static String dataSpan(String time) {
        // Returns how far time, in yyyy-MM-dd HH:mm:ss, lies after the current time as days, hours
        // and minutes; a time 1 day 2 hours 30 minutes ahead gives 1天2小时30分. Seconds are dropped
        // by integer division. For a past time each part truncates toward zero, so 3 hours ago
        // gives 0天-3小时0分. A parse failure returns "".
        String result = "";
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d1 = df.parse(time);
            // The current time is parsed with the same pattern, so TimeUtils.getNowString must
            // produce yyyy-MM-dd HH:mm:ss for this to succeed.
            Date d2 = df.parse(TimeUtils.getNowString());
            long diff = d1.getTime() - d2.getTime();//这样得到的差值是毫秒级别
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            result = "" + days + "天" + hours + "小时" + minutes + "分";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * list去掉重复数据
     */
    public static List<String> getNoRepeatList1() {
        // Removes duplicates from a fixed four-item list while keeping first-occurrence order;
        // contains scans newList for each item, so the cost is quadratic. It takes no input, and
        // the result is always [x, h, b].
        List<String> list = new ArrayList<String>();
        list.add("x");
        list.add("h");
        list.add("b");
        list.add("h");
        List<String> newList = new ArrayList<String>();
        for (String cd : list) {
            if (!newList.contains(cd)) {
                newList.add(cd);
            }
        }
        return newList;
    }

    /**
     * 判断是否含有特殊字符
     *
     * @param str
     * @return true为包含，false为不包含
     */
    public static boolean isSpecialChar(String str) {
        // Returns true if str contains at least one character from the set: a space, underscore,
        // many ASCII punctuation marks, several full-width punctuation marks, or a newline,
        // carriage return or tab. find() stops at the first hit wherever it is, so "abc" gives
        // false and "a b" gives true; letters and digits never match. A null str throws.
        String regEx = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }



    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * Result channel for getCardBitmap. On success callBitmap then callFinish run on the UI
     * thread; when either image load fails only callFinish runs, from Glide's failure callback.
     */
    public interface CallBackBitmap {
        void callBitmap(Bitmap bitmap);

        void callFinish();
    }

    /**
     * Builds a share card: loads userInfo[0]'s avatar circle-cropped at original size, then
     * userInfo[1]'s QR code, then draws title, avatar, QR code and tag words onto the
     * ic_share_card_bg background on a new thread. userInfo needs at least two elements, and
     * context must be an Activity because the result is delivered through runOnUiThread. The
     * second load starts only after the first succeeds, so both bitmaps exist when drawing begins.
     * The card is also saved as test.png under this package's CommonAPI.CACHE_FILE.
     */
    public static void getCardBitmap(Context context, List<PersonIndexBean.ResultBean.UserInfoBean> userInfo, CallBackBitmap callBackBitmap) {
        Glide.with(context).asBitmap().load(userInfo.get(0).getUserImage()).apply(ImageLoad.GLIDE_CIRCLE_OPTION).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                callBackBitmap.callFinish();
            }

            @Override
            public void onResourceReady(@NonNull final Bitmap head_bitmap, @Nullable Transition<? super Bitmap> transition) {
                Glide.with(context).asBitmap().load(userInfo.get(1).getTag_QrCode()).apply(ImageLoad.GLIDE_OPTION).into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        callBackBitmap.callFinish();
                    }

                    @Override
                    public void onResourceReady(@NonNull final Bitmap code_bitmap, @Nullable Transition<? super Bitmap> transition) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {

                                Bitmap bitmap;

                                // A decoded resource bitmap is immutable and Canvas needs a
                                // mutable one, so the background is copied as ARGB_8888 with
                                // isMutable true.
                                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_share_card_bg).copy(Bitmap.Config.ARGB_8888, true);
                                //画笔
                                Canvas canvas = new Canvas(bitmap);
                                Paint paint = new Paint();
                                paint.setAntiAlias(true); //防止边缘的锯齿
                                //绘制标签
                                paint.setColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                                paint.setTextSize(MyUtils.sp2px(context, 20));
                                Rect rect = new Rect();
                                paint.getTextBounds(userInfo.get(1).getTag_Title(), 0, userInfo.get(1).getTag_Title().length(), rect);
                                // The title position is proportional to the background size: x at
                                // about 14.4% of the width, baseline at about 9% of the height
                                // plus the text height. For a 1000 x 1000 background the text
                                // starts near x 144 and its baseline sits near 89.6 plus its
                                // height.
                                canvas.drawText(userInfo.get(1).getTag_Title(), bitmap.getWidth() * 0.14423077f, bitmap.getHeight() * 0.08955224f + rect.height(), paint);
                                //绘制头像
                                int imageWidth = bitmap.getWidth() / 12;
                                int x = bitmap.getWidth() / 2;
                                int y = bitmap.getHeight() / 2 - bitmap.getHeight() / 10;
                                // imageWidth is half the avatar side, so the avatar is a square
                                // one sixth of the background width, centered horizontally and a
                                // tenth of the height above the vertical middle. For 1000 x 1000:
                                // imageWidth 83, center (500, 400), rect 417 to 583 across and 317
                                // to 483 down.
                                RectF destRect = new RectF(x - imageWidth, y - imageWidth, x + imageWidth, y + imageWidth);
                                canvas.drawBitmap(head_bitmap, null, destRect, paint);
                                //绘制二维码
                                float v = bitmap.getWidth() * 0.7307692f;
                                float right = bitmap.getWidth() * 0.88461536f;
                                // The QR code is a square whose side spans about 73% to 88.5% of
                                // the background width, with its top at about 82% of the height.
                                // For 1000 x 1000 that is about 731 to 885 across and 821 to 975
                                // down.
                                RectF codeRect = new RectF(v, bitmap.getHeight() * 0.8208955f, right, bitmap.getHeight() * 0.8208955f + (right - v));
                                canvas.drawBitmap(code_bitmap, null, codeRect, paint);
                                //绘制标签文字：围绕头像计算每个标签的中心点坐标
                                Random random = new Random();
                                // kp holds each tag's center point and textRect its text bounds;
                                // both fill in loop order so getTextPoint can compare tag i with
                                // tag i - 1.
                                int[][] kp = new int[userInfo.get(1).getTag_Msg().size()][];
                                Rect[] textRect = new Rect[userInfo.get(1).getTag_Msg().size()];
                                // Tags are spaced evenly around the avatar; with 6 tags each sits
                                // pi/3 radians past the previous one. With no tags this double
                                // division gives infinity, but the loop then does not run.
                                double angle = 2 * Math.PI / userInfo.get(1).getTag_Msg().size();
                                for (int i = 0; i < userInfo.get(1).getTag_Msg().size(); i++) {
                                    // Random extra distance beyond the avatar radius, from 10dp up
                                    // to but not including 60dp, so the ring of tags looks uneven
                                    // and the layout differs on each call.
                                    int gap = random.nextInt(MyUtils.dip2px(context, 50)) + MyUtils.dip2px(context, 10);
                                    Rect ts = new Rect();
                                    // Random text size from 15 to 29 sp for each tag.
                                    int textSize = new Random().nextInt(15) + 15;
                                    paint.setTextSize(MyUtils.sp2px(context, textSize));
                                    paint.getTextBounds(userInfo.get(1).getTag_Msg().get(i), 0, userInfo.get(1).getTag_Msg().get(i).length(), ts);
                                    // The radius passed is imageWidth * 6 / 5, a fifth wider than
                                    // the drawn avatar, so tags keep a margin from it; padding 10
                                    // is added to the text height in the overlap tests.
                                    kp[i] = getTextPoint(10, imageWidth * 6 / 5, x, y, gap, ts, angle * i, kp, textRect, i);
                                    textRect[i] = ts;
                                    Rect rt = new Rect();
                                    paint.getTextBounds(userInfo.get(1).getTag_Msg().get(i), 0, userInfo.get(1).getTag_Msg().get(i).length(), rt);
                                    // Every tag is drawn in white; colorPrimaryDark is used only
                                    // for the title.
                                    paint.setColor(Color.WHITE);
                                    paint.setStyle(Paint.Style.FILL);
                                    RectF sloganRect = new RectF(kp[i][0] - ts.width() / 2, kp[i][1] - 5 - ts.height() / 2, kp[i][0] + ts.width() / 2, kp[i][1] + 5 + ts.height() / 2);
                                    paint.setStyle(Paint.Style.STROKE);
                                    paint.setStyle(Paint.Style.FILL);
                                    // Shifting left by half the width and the baseline down by
                                    // half the height roughly centers the text bounds on the
                                    // computed point.
                                    canvas.drawText(userInfo.get(1).getTag_Msg().get(i), kp[i][0] - rt.width() / 2, kp[i][1] + rt.height() / 2, paint);
                                }
                                final Bitmap finalBitmap = bitmap;
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs on the UI thread in this order: callBitmap, then
                                        // callFinish, then the PNG write, so the file is written
                                        // on the UI thread after both callbacks return.
                                        callBackBitmap.callBitmap(finalBitmap);
                                        callBackBitmap.callFinish();
                                        initFlieStream(com.seltador.bear.ec.utils.CommonAPI.CACHE_FILE + "test.png", finalBitmap);
                                    }
                                });
                            }
                        };
                        // Drawing runs on a plain new thread, one per call.
                        new Thread(runnable).start();
                    }
                });
            }
        });
    }

    /**
     * 方法说明：计算文字外接矩形中心点坐标
     *
     * @param padding  文字矩形高度的附加留白
     * @param radius   头像圆的半径，文字矩形的各角须落在圆外
     * @param cx       圆点X坐标
     * @param cy       圆点Y坐标
     * @param offset   在半径外的位移，与头像或上一个标签重叠时逐次增大
     * @param textRect 文字的边界矩形
     * @param angle    弧度
     * @return int[] 返回点坐标
     */
    private static int[] getTextPoint(int padding, int radius, int cx, int cy, int offset, Rect textRect, double angle, int[][] kp, Rect[] textRects, int i) {
        // Finds a center for a tag's text box on the ray at angle from (cx, cy), starting radius +
        // offset away, and pushes it outward until no corner of the box lies within radius of the
        // center and the box does not overlap the previous tag's box. Each retry is a recursive
        // call with a larger offset, so stack depth grows with the distance moved.
        double listOffset = radius + offset;
        int w = textRect.width();
        int h = textRect.height() + padding;
        int w2 = w / 2;
        int h2 = h / 2;
        // Using sin for x and cos for y puts angle 0 straight below the center (screen y grows
        // downward) and pi/2 to its right, so angles advance counterclockwise on screen. Example:
        // angle 0 with listOffset 100 gives (cx, cy + 100).
        int x = (int) (cx + Math.sin(angle) * listOffset);
        int y = (int) (cy + listOffset * Math.cos(angle));
        Point t_leftTop = new Point();
        t_leftTop.x = x - w2;
        t_leftTop.y = y - h2;
        Point t_leftBottom = new Point();
        t_leftBottom.x = x - w2;
        t_leftBottom.y = y + h2;
        Point t_rightTop = new Point();
        t_rightTop.x = x + w2;
        t_rightTop.y = y - h2;
        Point t_rightBottom = new Point();
        t_rightBottom.x = x + w2;
        t_rightBottom.y = y + h2;
        Point[] points = new Point[]{
                t_leftTop
                , t_leftBottom
                , t_rightTop
                , t_rightBottom};
        // If any corner lies inside or on the avatar circle, the search retries 5px further out.
        for (int i1 = 0; i1 < points.length; i1++) {
            int c_x = Math.abs(points[i1].x - cx);
            int c_y = Math.abs(points[i1].y - cy);
            if (radius >= Math.sqrt(Math.pow(c_x, 2) + Math.pow(c_y, 2))) {
                return getTextPoint(padding, radius, cx, cy, offset + 5, textRect, angle, kp, textRects, i);
            }
        }
        // For every tag but the first, two boxes overlap when the center distance is below the sum
        // of half widths on x and of half heights on y; then the search retries 10px further out.
        // The previous box's height is taken without padding. Only the immediately preceding tag
        // is checked, so the last tag is not tested against the first.
        if (i != 0) {
            int[] kp1 = kp[i - 1];
            int x2 = Math.abs(kp1[0] - x);
            int y2 = Math.abs(kp1[1] - y);
            Rect rect = textRects[i - 1];
            boolean xBl = w2 + rect.width() / 2 > x2;
            boolean yBl = h2 + rect.height() / 2 > y2;
            if (xBl && yBl) {
                return getTextPoint(padding, radius, cx, cy, offset + 10, textRect, angle, kp, textRects, i);
            }
            if (i==4) {
                Log.e("798456", "x:" + x2 + "y:" + y2);
            }
        }
        return new int[]{x, y};
    }

}
