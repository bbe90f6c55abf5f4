/*
 * A lazily created singleton that groups unrelated helpers. Most of them launch intents to share,
 * rate, mail, dial, text, search or add contacts. Others copy asset and local files into app
 * storage, read and write string values in one private preferences file, and format times. Several
 * intent helpers parse scanned text in vCard, MeCard, SMSTO or mail format, using fixed line
 * positions or case-insensitive regexes, and pass the extracted fields to another app. The file
 * helpers all end in saveFile, which does the actual copy. Many failures are caught and shown as a
 * short toast or printed to the log rather than rethrown.
 */
package com.elrino.pptreader.utils;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.elrino.pptreader.App;
import com.elrino.pptreader.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    /**
     * Created on the first getInstance call and reused after that; the private constructor keeps
     * other classes from making more.
     */
    private static CommonUtils instance;

    public static final String KEY_LOAD_ANIM_END = "KEY_LOAD_ANIM";
    private static final String FILE_SETTING = "setting.pref";
    private static final String KEY_CURRENT_LANGUAGE = "language_current";
    private static final String EMAIL = "help@publisher.example";
    private static final String PUBLISH_NAME = "SamplePublisher";
    private static final String SUBJECT = "PowerPoint Reader Feedback";
    private static final String TAG = CommonUtils.class.getCanonicalName();

    private CommonUtils() {
    }

    public static CommonUtils getInstance() {
        if (instance == null) {
            instance = new CommonUtils();
        }
        return instance;
    }

    /**
     * The shared text is the store page link, built at run time from getPackageName().
     */
    public void shareApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        String appUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();

        share.putExtra(Intent.EXTRA_SUBJECT, SUBJECT);
        share.putExtra(Intent.EXTRA_TEXT, appUrl);
        context.startActivity(Intent.createChooser(share, "Share to"));
    }

    public void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(url)));
    }

    public void support(Context context) {
        Intent itSend = new Intent(Intent.ACTION_VIEW);
        itSend.setData(Uri.parse("mailto:?SUBJECT="
                + SUBJECT + "&body=&to=" + EMAIL));
        context.startActivity(Intent.createChooser(itSend, "Send mail..."));
    }

    public void rateApp(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public void gotoApp(Context context, String id) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(id));
        context.startActivity(myIntent);
    }

    /**
     * The link comes from the string resource url_policy. Any failure to open it, such as no app
     * for the URL, is swallowed with no feedback.
     */
    public void showPolicy(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getString(R.string.url_policy))));
        } catch (Exception e) {
        }
    }

    public void moreApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
    }

    public void log(String info) {
        Log.d(TAG, info);
    }

    /**
     * @param fileName asset file name.
     * @return data in file.
     */
    public String readFileFromAssets(String fileName) {
        InputStream inputStream;
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try {
            inputStream = App.getInstance().getAssets().open(fileName);
            byte[] buffer = new byte[1024];
            // Each call reads up to 1024 bytes; read returns -1 at end of stream, which ends the
            // loop.
            int size = inputStream.read(buffer);
            while (size > 0) {
                // The bytes are decoded together at the end with the platform default charset, so
                // a character split across two 1 KB chunks stays whole.
                result.write(buffer, 0, size);
                size = inputStream.read(buffer);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On any exception, including a missing asset, the bytes gathered so far are returned. A
        // missing file therefore gives an empty string, never null.
        return result.toString();
    }

    /**
     * @param fileName asset file name.
     * @return return input stream.
     */
    public InputStream getFileFromAssets(String fileName) {
        // Returns null instead of throwing when the asset can't be opened. On success the caller
        // owns the stream and must close it.
        InputStream inputStream;
        try {
            inputStream = App.getInstance().getAssets().open(fileName);
        } catch (IOException ex) {
            inputStream = null;
        }
        return inputStream;
    }

    /**
     * @param file     source file.
     * @param fileName name of file after saved
     *                 file save in data/data/packageName of app.
     */
    public void saveFileToSystemStorage(File file, String fileName) {
        // Resolves to the app's private data folder, e.g. "/data/data/com.elrino.pptreader".
        String path = Environment.getDataDirectory().toString() + "/data/" + App.getInstance().getPackageName();
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            // Nothing to copy: no empty file is written.
            return;
        }
        // saveFile takes over the stream and closes it.
        saveFile(inputStream, path, fileName);
    }

    /**
     * @param inputStream input stream of file.
     * @param dir         dir to save file.
     * @param fileName    name of file after saved
     *                    folder will be created if not exists.
     */
    public void saveFile(InputStream inputStream, String dir, String fileName) {
        // mkdirs also creates every missing parent folder.
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // An existing file with the same name is overwritten. Both streams are closed, also when
        // the copy fails.
        try (inputStream; FileOutputStream outputStream = new FileOutputStream(new File(dir + "/" + fileName))) {
            byte buffer[] = new byte[1024];
            int length = inputStream.read(buffer);
            // Copies in chunks of up to 1 KB until read returns -1; for example, a 2,500-byte file
            // is usually written as 1024, 1024 and 452 bytes.
            while (length > 0) {
                outputStream.write(buffer, 0, length);
                length = inputStream.read(buffer);
            }
        } catch (Exception e) {
            // Errors are only printed; the method returns normally either way, so the caller gets
            // no signal of failure.
            e.printStackTrace();
        }
    }

    /**
     * @param file     file copy.
     * @param folder   unused; the file is saved in the app's external files dir.
     * @param fileName name of file after saved
     *                 folder will be created if not exists.
     */
    public void saveFileToStorage(File file, String folder, String fileName) {
        // Writes into the app-specific external files folder, which the platform removes when the
        // app is uninstalled.
        String path = App.getInstance().getExternalFilesDir(null).getPath();
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        saveFile(inputStream, path, fileName);
    }

    /**
     * @param key
     * @param value save string pref
     */
    public void savePref(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so
        // getValuePref sees the new value right away.
        App.getInstance().getSharedPreferences(FILE_SETTING, Context.MODE_PRIVATE)
                .edit().putString(key, value).apply();
    }

    /**
     * Both branches use the same setting.pref name and differ only in the mode flag passed to
     * getSharedPreferences.
     */
    public void savePref(String key, String value, boolean isAppend) {
        SharedPreferences pref;
        pref = isAppend ? App.getInstance()
                .getSharedPreferences(FILE_SETTING, Context.MODE_APPEND)
                : App.getInstance().getSharedPreferences(FILE_SETTING, Context.MODE_PRIVATE);
        pref.edit().putString(key, value).apply();
    }

    /**
     * @param key
     * @return get string pref
     */
    public String getValuePref(String key) {
        // A missing key reads as the empty string, so callers can't tell an unset key from one
        // saved as empty.
        return App.getInstance().getSharedPreferences(FILE_SETTING,
                Context.MODE_PRIVATE).getString(key, "");
    }

    public String getValuePref(String key, String defValue) {
        return App.getInstance().getSharedPreferences(FILE_SETTING,
                Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * Removes every key in setting.pref; other preference files are left untouched.
     */
    public void clearPref() {
        App.getInstance().getSharedPreferences(FILE_SETTING, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }

    public String formatTime(long time) {
        return formatTime(time, true);
    }

    /**
     * Treats time as a duration in milliseconds. Formatting in UTC keeps the device's time zone
     * offset out of the result, so 3,725,000 ms gives 01:02:05, or 02:05 without the hour. A
     * duration of a day or more shows only its hours within the day.
     */
    public String formatTime(long time, boolean hasHour) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        if (!hasHour) {
            formatter = new SimpleDateFormat("mm:ss");
        }
        Date date = new Date(time);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date);
    }

    /**
     * Unlike formatTime, this formats in the device's default time zone, and the literal " --- "
     * separates the date from the time.
     */
    public String formatDate(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd --- HH:mm");
        Date date = new Date(time);
        return formatter.format(date);
    }

    public void copyToClipboard(Context context, String value) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The first argument is the clip's label, not a MIME type; the value is stored as plain
        // text.
        ClipData clip = ClipData.newPlainText("text/plain", value);
        clipboard.setPrimaryClip(clip);
    }

    public void shareText(Context context, String value) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT,
                context.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, value);
        context.startActivity(Intent.createChooser(share, "share"));
    }

    public void addContact(Activity activity, String vCard) {
        try {
            String contactName;
            String contactNumber;
            String contactEmail;
            String contactAddress;

            String[] lineList = vCard.split("\n");
            contactName = lineList[2].replace("N:", "");
            contactNumber = lineList[3].replace("TEL:", "");
            contactEmail = lineList[4].replace("EMAIL:", "");
            contactAddress = lineList[5].replace("ADS:", "");

            Intent intent = new Intent(Intent.ACTION_INSERT);
            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
            intent.putExtra(ContactsContract.Intents.Insert.NAME, contactName).putExtra(
                    ContactsContract.Intents.Insert.PHONE, contactNumber).putExtra(
                    ContactsContract.Intents.Insert.POSTAL, contactAddress).putExtra(
                    ContactsContract.Intents.Insert.EMAIL, contactEmail);
            // Request code 100 lets the calling activity recognise this result in
            // onActivityResult.
            activity.startActivityForResult(intent, 100);
        } catch (Exception ex) {
            Toast.makeText(activity, "Unknown error",Toast.LENGTH_SHORT).show();
        }
    }

    public void sendSms(Context context, String value) {
        try {
            String num;
            String body = "";
            // Strips the SMSTO: prefix in either case, then splits on ':'. The first part is the
            // number, and the remaining parts are rejoined with ':' as the body, so colons in the
            // message survive. For SMSTO:555:Hi: there, the number is 555 and the body is "Hi:
            // there". Without a second colon the body stays empty.
            num = value.replace("SMSTO:", "").replace("smsto:", "");
            if (num.contains(":")) {
                String[] parts = num.split(":");
                num = parts[0];
                if (parts.length > 1) {
                    for (int i = 1; i < parts.length; i++) {
                        if (body.equals("")) {
                            body = parts[i];
                        } else {
                            body = body + ":" + parts[i];
                        }
                    }
                }
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + num));
            // sms_body is the extra that messaging apps read as the prefilled message text.
            intent.putExtra("sms_body", body);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "Unknown error",Toast.LENGTH_SHORT).show();
        }
    }

    public void sendNewSms(Context context, String value){
        try {
            // Takes the text between TEL: and the newline that starts the EMAIL line, so TEL:555
            // followed by an EMAIL line yields 555. If that EMAIL line is missing, the end index
            // is -1, substring throws, and the error toast shows.
            String num = value.substring(value.indexOf("TEL:")+4, value.indexOf("\nEMAIL"));
            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + num));
            smsIntent.putExtra("sms_body", "");
            context.startActivity(smsIntent);
        } catch (Exception e){
            Toast.makeText(context, "Unknown error",Toast.LENGTH_SHORT).show();
        }
    }

    public void sendEmail(Context context, String scanResult) {
        // A plain EMAIL: field, as in a contact card, is handled first. Anything else is parsed as
        // a mail message with TO:, SUB: and BODY: fields, each ended by ';'.
        if (scanResult.contains("EMAIL:") || scanResult.contains("email:")) {
            // Takes the rest of the email line after its label, in either case.
            Matcher mEmail = Pattern.compile("email:(.*)", Pattern.CASE_INSENSITIVE).matcher(scanResult);
            mEmail.find();
            String email = mEmail.group(1);
            Intent itSend = new Intent(Intent.ACTION_VIEW);
            itSend.setData(Uri.parse("mailto:?SUBJECT=&body=&to=" + Uri.encode(email)));
            context.startActivity(Intent.createChooser(itSend, "Send mail..."));
        } else {
            try {
                Intent itSend = new Intent(Intent.ACTION_VIEW);
                String email = "";
                String subject = "";
                String body = "";
                Pattern pEmail = Pattern.compile("to:(.*)", Pattern.CASE_INSENSITIVE);
                Matcher mEmail = pEmail.matcher(scanResult);
                while (mEmail.find()) {
                    email = mEmail.group(1);
                    email = email.substring(0, email.indexOf(";"));
                    Log.d("EMAIL", email);
                }

                Pattern pSub = Pattern.compile("sub:(.*)", Pattern.CASE_INSENSITIVE);
                Matcher mSub = pSub.matcher(scanResult);
                while (mSub.find()) {
                    subject = mSub.group(1);
                    subject = subject.substring(0, subject.indexOf(";"));
                }
                // Newlines become spaces before the body is matched, because '.' does not cross
                // line ends; a body spread over several lines then runs up to its ';'.
                scanResult = scanResult.replace("\n", " ");
                Pattern pBody = Pattern.compile("body:(.*)", Pattern.CASE_INSENSITIVE);
                Matcher mBody = pBody.matcher(scanResult);
                while (mBody.find()) {
                    body = mBody.group(1);
                    body = body.substring(0, body.indexOf(";"));
                }
                // Each value is URI-encoded, so spaces, '&' or '=' inside a value can't break the
                // mailto query.
                itSend.setData(Uri.parse("mailto:?SUBJECT="
                        + Uri.encode(subject) + "&body=" + Uri.encode(body) + "&to=" + Uri.encode(email)));
                context.startActivity(Intent.createChooser(itSend, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context.getApplicationContext(),"There are no email clients installed.",Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(context.getApplicationContext(), "Unknown error",Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void call(Context context, String value) {
        String number = value;
        // vCard phone lines may carry parameters, as in TEL;TYPE=CELL:555, so the greedy pattern
        // takes the text after the last ':' on the line. If several TEL lines match, the last one
        // is dialled.
        if (value.contains("BEGIN:VCARD") || value.contains("begin:vcard")) {
            Pattern pPhone = Pattern.compile("TEL.*:(.*)", Pattern.CASE_INSENSITIVE);
            Matcher mPhone = pPhone.matcher(value);
            while (mPhone.find()) {
                number = mPhone.group(1);
            }
        } else {
            // Covers MeCard and bare TEL: text. For MECARD:N:Ann;TEL:555;; the match is "555;;",
            // and the cut at ';' leaves 555. With no match at all, the whole value is dialled
            // unchanged.
            Pattern pPhone = Pattern.compile("TEL:(.*)", Pattern.CASE_INSENSITIVE);
            Matcher mPhone = pPhone.matcher(value);
            while (mPhone.find()) {
                number = mPhone.group(1);
                // MeCard fields end with ';'
                if (value.contains("MECARD") || value.contains("mecard")) {
                    number = number.substring(0, number.indexOf(";"));
                }
            }
        }
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
        // call, so it needs no permission.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.fromParts("tel", number, null));
        context.startActivity(intent);
    }

    public void searchInWeb(Activity activity, String value) {
        try {
            // ACTION_WEB_SEARCH asks an installed search app. If none handles it, startActivity
            // throws and the query is opened instead as a web search URL, encoded as UTF-8 so
            // spaces and symbols survive.
            final Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY, value);
            activity.startActivity(intent);
        } catch (Exception ex) {
            try {
                final Uri uri = Uri.parse("http://www.google.com/#q="
                        + URLEncoder.encode(value, "UTF-8"));
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception exc) {
                Toast.makeText(activity.getApplicationContext(), "No browsers found",Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void shareFile(Context context, File file) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            // The provider authority is the package name plus ".provider", and it must match a
            // FileProvider the app declares with paths covering this file. A file that doesn't
            // exist is skipped with no feedback. The same content URI is also placed in the
            // subject and text extras.
            File exFile = new File(file.getAbsolutePath());

            if (exFile.exists()) {
                share.setType("application/*");
                Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", exFile);
                share.putExtra(Intent.EXTRA_STREAM, fileUri);
                share.putExtra(Intent.EXTRA_SUBJECT, fileUri);
                share.putExtra(Intent.EXTRA_TEXT, fileUri);
                context.startActivity(Intent.createChooser(share, "Share"));
            }
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
