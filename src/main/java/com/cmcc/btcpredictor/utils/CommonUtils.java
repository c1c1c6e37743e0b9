/*
 * Helpers for number and price formatting, text parsing, small views and dialogs, outbound
 * intents, HTTP fetches and file reads and writes. formateMoney and formateHour format through
 * DecimalFormat and then parse the text back with parseDouble. The network helpers run
 * synchronously on the calling thread and return an empty string on failure. getJsonContent hands
 * its body to a chunked scanner that extracts one bracketed fragment. The dial and browser helpers
 * consult the device-brand check first, and the four file methods are instance methods that
 * swallow their exceptions.
 */
package com.cmcc.btcpredictor.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 工具类
 */
public class CommonUtils {

    /**
     * 判断List是否为null或者是为空
     *
     * @param list
     * @return 为true则为空
     */
    public static boolean isListEmpty(List<?> list) {
        // Null and an empty list both count as empty, so callers need no separate null check.
        return null == list || list.isEmpty();
    }

    /**
     * 格式化金额
     *
     * @param money 需要格式化的金额
     * @return 格式化的金额
     */
    public static double formateMoney(double money) {
        // The pattern forces at least one integer digit and exactly two decimals, so 0.5 formats
        // as "0.50", never ".50".
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Rounds to two places through text, e.g. 3.14159 gives "3.14" and then 3.14; the text
        // always has a dot, whatever the device's locale, so it parses back.
        return parseDouble(df.format(money));
    }

    /**
     * 格式化小时
     *
     * @return
     */
    public static double formateHour(double money) {
        // Same round trip with one decimal. DecimalFormat rounds half-even, so 0.25 gives "0.2"
        // while 1.26 gives "1.3".
        DecimalFormat df = new DecimalFormat("######0.0", DecimalFormatSymbols.getInstance(Locale.US));
        return parseDouble(df.format(money));
    }

    /**
     * 格式化金额
     *
     * @param money 需要格式化的金额
     * @return 格式化的金额
     */
    public static String formateMoneyString(double money) {
        // Whole amounts lose their decimals and others get two, e.g. 12.0 gives "12" and 12.5
        // gives "12.50". The separator follows the default locale here, unlike in formateMoney.
        return formateRegularDouble(money).format(money);
    }

    /**
     * 格式化显示对数
     *
     * @param d
     * @return 如果接受的数是整数 则返回整数  否则返回 2位小数
     */
    public static String formateDoubleToLong(double d) {
        // Identical to formateMoneyString: 7.0 gives "7", and 7.25 gives "7.25".
        return formateRegularDouble(d).format(d);
    }

    /**
     * 创建列表布局当中底部显示信息的那个View
     *
     * @param mContext 上下文对象
     * @return 底部显示信息的那个View
     */
    public static TextView createCommonBottomView(Context mContext, String text) {
        TextView tvBottom = new TextView(mContext);
        tvBottom.setText(text);
        tvBottom.setGravity(Gravity.CENTER);
        // setTextSize(float) takes scaled pixels, so the size follows the user's font scale.
        tvBottom.setTextSize(18.0f);
        ViewGroup.LayoutParams bottomParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // These padding values are raw pixels, so the view's height varies with screen density.
        tvBottom.setPadding(0, 35, 0, 35);
        return tvBottom;
    }

    /**
     * 打电话
     *
     * @param mContext 上下文对象
     * @param conn     电话号码
     */
    public static void callPhone(Context mContext, String conn) {

        // When the brand check matches, a toast replaces the dialer and the method returns without
        // starting anything.
        if (CommonUtils.isSunmiDevice()) {
            // 隐藏电话
            Toast.makeText(mContext, "咨询电话微信：10000000000", Toast.LENGTH_LONG).show();
            return;
        }

        // ACTION_DIAL only opens the dialer with the number filled in; it places no call and needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + conn));
        // NEW_TASK lets a non-Activity context, such as the application context, start the dialer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 检测包是否安装
     */
    public static boolean checkPackage(Context context, String packageName) {
        // Null or empty names return false without querying the package manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches apps removed with their data kept. An unknown
            // name raises NameNotFoundException, which maps to false.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 跳转至浏览器
     */
    public static void jumpToBrowser(Context mContext, String url) {
        // Same brand gate as callPhone: the toast is shown and no browser is opened.
        if (CommonUtils.isSunmiDevice()) {
            // 隐藏电话
            Toast.makeText(mContext, "咨询电话微信：10000000000", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        mContext.startActivity(intent);
    }

    /**
     * 读取网页内容的第一行，失败时返回空串
     */
    public static String getHtmlString(String url) {
        // Any exception leaves this empty string as the result. A response with no body line makes
        // readLine return null instead.
        String result = "";
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            result = reader.readLine();
            reader.close();
            conn.disconnect();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 判别double类型的数字是否为整型 如果为整型则返回格式 0  否则 返回 0.00
     *
     * @param d
     * @return
     */
    public static DecimalFormat formateRegularDouble(double d) {
        DecimalFormat df;
        // d % 1.0 is the fractional part. So 4.0 takes the integer pattern and 4.2 the two-decimal
        // one, giving "4" and "4.20". For -4.2 the remainder is -0.2, so it also gets decimals.
        if (d % 1.0 != 0) {
            df = new DecimalFormat("######0.00");
        } else {
            df = new DecimalFormat("######0");
        }
        return df;
    }

    /**
     * 把edittext设置是否可以编辑
     *
     * @param ed
     * @param isEnable
     */
    public static void setEditTextEnable(EditText ed, boolean isEnable) {
        // Clearing both focus flags stops the field taking focus by key or touch, so it can't be
        // typed into. Text set from code still shows.
        ed.setFocusable(isEnable);
        ed.setFocusableInTouchMode(isEnable);
    }

    /**
     * 没有店长权限提示框
     */
    public static void showManifestShopKeeper(final Context mContext) {
        // The click handler is empty; the positive button still closes the dialog.
        new AlertDialog.Builder(mContext)
                .setMessage("只有店长才有该权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).show();
    }

    /**
     * 没有boss权限提示框
     */
    public static void showManifestBoss(final Context mContext) {
        new AlertDialog.Builder(mContext)
                .setMessage("只有老板才有该权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                }).show();
    }

    public static double parseDouble(String s) {
        // TextUtils.isEmpty covers both null and "", and both read as 0.0, as does a lone minus
        // sign.
        if (TextUtils.isEmpty(s)) {
            return 0.0;
        }
        if ("-".equals(s)) {
            return 0.0;
        }
        // A leading or trailing dot is padded with a zero, e.g. ".5" becomes "0.5" and "3."
        // becomes "3.0". Any other non-numeric text still throws NumberFormatException from
        // Double.parseDouble.
        if (".".equals(s.charAt(0) + "")) {
            s = "0" + s;
        }
        if (".".equals(s.charAt(s.length() - 1) + "")) {
            s = s + "0";
        }
        return Double.parseDouble(s);
    }

    public static void setDataToTextView(TextView tv, String s) {
        // Empty or null input leaves the view's current text as it was, rather than clearing it.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        tv.setText(s);
    }

    public static void setDataToEditText(EditText ed, String s) {
        // Same rule as setDataToTextView: empty input keeps the field's existing text.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        ed.setText(s);
    }

    /**
     * 判断设备是否为SUNMI手持设备
     *
     * @return true为是，否则为false
     */
    public static boolean isSunmiDevice() {
        // BRAND is lowercased before an exact comparison, so the match ignores case. Every call
        // logs the brand at error level.
        String brand = Build.BRAND.toLowerCase();
        Log.e("devcheck", "isSunmiDevice: " + brand);
        return brand.compareTo("sunmi") == 0;
    }


    public static String getJsonContent(String url_path) {
        String content;
        try {
            URL url = new URL(url_path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connect and read each time out after 5000 ms. The timeout surfaces as an exception,
            // caught below, so the method then returns "".
            conn.setConnectTimeout(5 * 1000);
            conn.setReadTimeout(5 * 1000);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_6) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Safari/605.1.15");
            // Only a 200 response has its body scanned; any other status falls through to the
            // empty-string return.
            if (conn.getResponseCode() == 200) {
                content = CommonUtils.changeInputStream2(conn.getInputStream());
                conn.disconnect();
                return content;
            }
            conn.disconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Streams the body in 10240-byte reads and collects the text of up to three records, found by
     * the markers 'order':'1', 'order':'2' and 'order':'3' in turn. Each record is appended with a
     * trailing comma.
     */
    private static String changeInputStream(InputStream inputStream) {
        String jsonString = "";
        String current_str = "";
        int count = 1;
        byte[] data = new byte[10240];
        int len = -1;
        try {
            while ((len = inputStream.read(data)) != -1) {
                current_str += new String(data, 0, len);
                // For count 1 the marker is 11 characters long, so the record text starts 17
                // characters past the match, 6 after the marker, and runs up to the next "}".
                String query = "'order':'" + count + "'";
                int sIndex = current_str.indexOf(query);
                if (sIndex >= 0) {
                    int eIndex = current_str.indexOf("}", sIndex);
                    // With no closing brace yet, the whole buffer is kept and the next read
                    // extends it.
                    if (eIndex == -1) {
                        continue;
                    }
                    count++;
                    int star = sIndex + query.length() + 6;
                    jsonString = jsonString + current_str.substring(star, eIndex) + ",";
                    // The buffer restarts at the brace, so the next marker is searched only after
                    // this record.
                    current_str = current_str.substring(eIndex);
                } else {
                    // Without a match only the last 50 characters are kept. A marker split across
                    // two reads can still be found, and the buffer stays small.
                    if (current_str.length() > 50) {
                        current_str = current_str.substring(current_str.length() - 50);
                    }
                }

                // After the third record count is 4, which ends reading early. Fewer matches
                // return whatever was collected, possibly "".
                if (count > 3) {
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return jsonString;
    }

    /**
     * Scans the body like changeInputStream, but for one literal marker. It returns the text from
     * the first "[" after the marker up to, but not including, the first "]" after it, e.g.
     * marker=[1,2]; yields "[1,2".
     */
    private static String changeInputStream2(InputStream inputStream) {
        String jsonString = "";
        String current_str = "";
        byte[] data = new byte[10240];
        int len = -1;
        try {
            while ((len = inputStream.read(data)) != -1) {
                current_str += new String(data, 0, len);
                String query = "bds.comm.iaurl";
                int sIndex = current_str.indexOf(query);
                if (sIndex >= 0) {
                    int sIndex3 = current_str.indexOf("]", sIndex);
                    int sIndex2 = current_str.indexOf("[", sIndex);
                    if (sIndex2 != -1 && sIndex3 != -1) {
                        jsonString = current_str.substring(sIndex2, sIndex3);
                        break;
                    }

                    // The marker was found but a bracket is still missing, so the buffer is cut to
                    // start at the marker and the next read is appended.
                    current_str = current_str.substring(sIndex);
                } else {
                    if (current_str.length() > 50) {
                        current_str = current_str.substring(current_str.length() - 50);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return jsonString;
    }

    /**
     * 写数据到应用内部文件
     */
    public void writeFile(Context mContext, String fileName, String writestr) throws IOException {
        try {


            // Private mode, so the file is overwritten instead of appended to.
            FileOutputStream fout = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
            byte[] bytes = writestr.getBytes();

            fout.write(bytes);
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取应用内部文件
     */
    public String readFile(Context mContext, String fileName) throws IOException {
        String res = "";
        try {
            FileInputStream fin = mContext.openFileInput(fileName);
            // For a local file, available() gives its remaining size, which sizes the buffer for
            // one read. A missing file leaves the result "".
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            res = new String(buffer);
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return res;
    }


    /**
     * 在SD卡上创建文件
     */
    public void writeFileSdcardFile(String fileName, String write_str) throws IOException {
        try {
            // fileName is a full path here, not a name in app storage, and an existing file at
            // that path is truncated.
            FileOutputStream fout = new FileOutputStream(fileName);
            byte[] bytes = write_str.getBytes();
            fout.write(bytes);
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取SD卡中文件的方法
     *
     * @param fileName 文件路径
     * @return
     * @throws IOException
     */
    public String readFileSdcardFile(String fileName) throws IOException {
        String res = "";
        try {
            // Same single-read pattern as readFile, but on an absolute path; any failure returns
            // "".
            FileInputStream fin = new FileInputStream(fileName);
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);
            res = new String(buffer);
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static String formatPrice(Object price){
        // Null or any String gives the placeholder. Any other type that isn't a Double fails the
        // cast below with ClassCastException.
        if(price == null || price instanceof String){
            return "#VIP only#";
        }
        Double dPrice = (Double) price;
        // Precision shrinks as the price grows: 12345.6 gives "12345" (truncated, not rounded),
        // 250.36 gives "250.4", 42.5 gives "42.50" and 0.123456 gives "0.1235". Exactly 10000
        // gives "10000.0". String.format uses the default locale's separator.
        if (dPrice > 10000) {
            return dPrice.intValue()+"";
        } else if (dPrice > 100) {
            return String.format("%.1f", dPrice);
        } else if (dPrice > 10) {
            return String.format("%.2f", dPrice);
        } else {
            return String.format("%.4f", dPrice);
        }
    }

    /**
     * 在UI线程中使用Toast提示
     */
    public static void showMsg(final Activity activity, final String msg) {
        // runOnUiThread lets any thread show the toast; on the UI thread it runs at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static String formatDate(Double time) {
        // Null gives "". Otherwise the value is read as epoch milliseconds with its fraction
        // dropped and shown in the device's default zone, e.g. 86400000.0 gives "1970-01-02" under
        // UTC.
        if(time==null){
            return "";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time.longValue());
        Date date = cal.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
