package com.garlavo.media.control;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Pair;

import com.garlavo.media.core.OfflineLicenseHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * SQLite store, one row per media URL, linking an offline DRM key set id to the downloaded file
 * path and its first activation time. insertLicense creates a row with a blank path and an
 * activation of -1, updateDownloadFilePath then attaches the path, and updateLicenseActivation
 * stamps the activation once. Lookups by path return either the key set id or a LicenseDetails
 * whose expiry and play time come from OfflineLicenseHelper. A schema version change drops and
 * recreates the table.
 */
class DRMLicenseDBHelper extends SQLiteOpenHelper {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    /**
     * Marker kept in activation_time until a license is activated; updateLicenseActivation matches
     * on it.
     */
    private static final int DEFAULT_UNSET_VALUE = -1;

    DRMLicenseDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards every stored license instead of migrating rows.
        db.execSQL(SQL_DELETE_ENTRIES);
        onCreate(db);
    }

    public long insertLicense(String embossToken, String downloadToken) {

        // Empty tokens return -1, the same value an SQLite insert returns on failure.
        if (TextUtils.isEmpty(embossToken) || TextUtils.isEmpty(downloadToken)) {
            return -1;
        }

        SQLiteDatabase dbInstance = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(LicenseTable.COLUMN_URL, embossToken);
        values.put(LicenseTable.COLUMN_ACTIVATION_TIME, DEFAULT_UNSET_VALUE);
        values.put(LicenseTable.COLUMN_OFFLINE_PATH, "");
        values.put(LicenseTable.COLUMN_KEYSET_ID, downloadToken);

        // CONFLICT_REPLACE on the url primary key overwrites an existing row, which also resets
        // its path to empty and its activation to -1.
        return dbInstance.insertWithOnConflict(LicenseTable.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int deleteLicense(String filePath) {
        SQLiteDatabase dbInstance = getWritableDatabase();
        // Returns the number of rows removed, zero when no row has that path.
        return dbInstance.delete(LicenseTable.TABLE_NAME, QUERY_WHERECLAUSE_FILE, new String[]{filePath});
    }

    public String queryLicenseKeySetId(String offlinePath) {
        SQLiteDatabase dbInstance = getWritableDatabase();
        Cursor cursor = dbInstance.query(LicenseTable.TABLE_NAME, new String[]{LicenseTable.COLUMN_KEYSET_ID}, QUERY_WHERECLAUSE_FILE, new String[]{offlinePath}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            // offline_path is not unique, so when several rows match, the last one in cursor order
            // wins.
            cursor.moveToLast();

            String keySetID = cursor.getString(cursor.getColumnIndex(LicenseTable.COLUMN_KEYSET_ID));
            cursor.close();
            return keySetID;
        }
        return null;
    }

    /**
     * 根据本地文件路径查询License持续时长等信息
     *
     * @param offlinePath 本地文件路径
     * @return 若存在则返回LicenseDetails,否则返回null
     */
    public LicenseDetails queryLicenseDetails(String offlinePath) {
        SQLiteDatabase dbInstance = getWritableDatabase();
        Cursor cursor = dbInstance.query(LicenseTable.TABLE_NAME, QUERY_COLUMNS, QUERY_WHERECLAUSE_FILE, new String[]{offlinePath}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToLast();

            String embossToken = cursor.getString(cursor.getColumnIndex(LicenseTable.COLUMN_URL));
            int activationTime = cursor.getInt(cursor.getColumnIndex(LicenseTable.COLUMN_ACTIVATION_TIME));
            String keySetId = cursor.getString(cursor.getColumnIndex(LicenseTable.COLUMN_KEYSET_ID));
            cursor.close();

            if (TextUtils.isEmpty(keySetId)) {
                return null;
            }

            // These bytes, encoded with the platform default charset, are both passed to
            // OfflineLicenseHelper and stored in the result.
            byte[] keySetBytes = keySetId.getBytes();
            Pair<Long, Long> drmInfo = new OfflineLicenseHelper().getLicenseDurationRemainingSec(keySetBytes);
            if (drmInfo == null) {
                return null;
            }

            // getExpiryDate treats drmInfo.first as seconds and turns it into an absolute date;
            // drmInfo.second becomes playTime.
            Date availabilityExpiry = getExpiryDate(drmInfo.first);
            LicenseDetails licenseDetails = new LicenseDetails(availabilityExpiry);
            // An unset activation (-1) or 0 reads as inactive; only a positive stored time counts.
            licenseDetails.active = activationTime > 0;
            licenseDetails.keySetId = keySetBytes;
            licenseDetails.playTime = drmInfo.second;

            return licenseDetails;
        }
        return null;
    }

    private Date getExpiryDate(long playDurationSec) {
        // A non-positive duration yields the current time, an expiry already reached.
        if (playDurationSec <= 0) {
            return new Date();
        }
        try {
            // For example, 3600 s gives 3,600,000 ms and an expiry one hour from now; a duration
            // too large to convert, or one that would push now past Long.MAX_VALUE, is capped to
            // the largest Date instead.
            long millis = multiplyExact(playDurationSec, 1_000);
            long now = System.currentTimeMillis();
            boolean willWrapAround = (Long.MAX_VALUE - now) <= millis;
            if (willWrapAround) {
                return new Date(Long.MAX_VALUE);
            } else {
                return new Date(now + millis);
            }
        } catch (ArithmeticException e) {
            return new Date(Long.MAX_VALUE);
        }
    }

    /**
     * Overflow-checked multiply: it returns x * y or throws ArithmeticException, which
     * getExpiryDate turns into the largest Date.
     */
    public static long multiplyExact(long x, long y) {
        long r = x * y;
        long ax = Math.abs(x);
        long ay = Math.abs(y);
        // If both magnitudes are below 2^31 the product needs fewer than 63 bits and cannot
        // overflow, so the division check is skipped; Math.abs(Long.MIN_VALUE) stays negative, so
        // that value always takes the check.
        if (((ax | ay) >>> 31 != 0)) {
            // Some bits greater than 2^31 that might cause overflow
            // Check the result using the divide operator
            // and check for the special case of Long.MIN_VALUE * -1
            if (((y != 0) && (r / y != x)) ||
                    (x == Long.MIN_VALUE && y == -1)) {
                throw new ArithmeticException("long overflow");
            }
        }
        return r;
    }

    /**
     * 根据令牌更新文件本地路径
     *
     * @param embossToken mMediaURL
     * @param offlinePath 本地文件路径
     */
    public void updateDownloadFilePath(String embossToken, String offlinePath) {

        if (TextUtils.isEmpty(embossToken) || TextUtils.isEmpty(offlinePath)) {
            return;
        }

        SQLiteDatabase dbInstance = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(LicenseTable.COLUMN_OFFLINE_PATH, offlinePath);

        // Matches by url, so the path lands on the row insertLicense created for the same token;
        // with no matching row nothing changes.
        dbInstance.updateWithOnConflict(LicenseTable.TABLE_NAME, values, QUERY_WHERECLAUSE_URL, new String[]{embossToken}, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * 根据本地文件路径更新激活时间
     *
     * @param offlinePath    本地文件路径
     * @param activationTime 激活时间戳
     */
    public void updateLicenseActivation(String offlinePath, long activationTime) {

        // Negative times are rejected; 0 is stored but still reads as inactive in
        // queryLicenseDetails.
        if (TextUtils.isEmpty(offlinePath) || activationTime < 0) {
            return;
        }

        SQLiteDatabase dbInstance = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(LicenseTable.COLUMN_ACTIVATION_TIME, activationTime);

        // The extra activation_time=-1 condition keeps only the first activation: after 1000 is
        // stored, a later call with 2000 matches no row.
        dbInstance.updateWithOnConflict(
                LicenseTable.TABLE_NAME, values, QUERY_WHERECLAUSE_FILE + " AND "
                        + LicenseTable.COLUMN_ACTIVATION_TIME + "=-1", new String[]{offlinePath}, SQLiteDatabase.CONFLICT_IGNORE);
    }

    private Date parseServerDate(String activationDate) {

        if (TextUtils.isEmpty(activationDate)) {
            return null;
        }

        // The Z is matched as literal text, so the zone comes from setTimeZone(UTC), not from the
        // string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(UTC);
        try {
            return format.parse(activationDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparseable input is logged and yields null, the same result as empty input.
        return null;
    }

    private static final String DB_NAME = "drm.db";
    private static final int DB_VERSION = 1;

    /**
     * url is the primary key, so each token has at most one row; the other columns accept nulls.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + LicenseTable.TABLE_NAME + " ("
                    + LicenseTable.COLUMN_URL + " TEXT PRIMARY KEY NOT NULL,"
                    + LicenseTable.COLUMN_ACTIVATION_TIME + " INTEGER,"
                    + LicenseTable.COLUMN_OFFLINE_PATH + " TEXT,"
                    + LicenseTable.COLUMN_KEYSET_ID + " TEXT"
                    + " )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS " + LicenseTable.TABLE_NAME;

    private static final String[] QUERY_COLUMNS = new String[]{LicenseTable.COLUMN_URL, LicenseTable.COLUMN_ACTIVATION_TIME, LicenseTable.COLUMN_OFFLINE_PATH, LicenseTable.COLUMN_KEYSET_ID};
    private static final String QUERY_WHERECLAUSE_URL = LicenseTable.COLUMN_URL + "=?";
    /**
     * Shared by the delete, both queries and the activation update.
     */
    private static final String QUERY_WHERECLAUSE_FILE = LicenseTable.COLUMN_OFFLINE_PATH + "=?";//offline_path=?

    private static class LicenseTable implements BaseColumns {
        static final String TABLE_NAME = "license";

        static final String COLUMN_URL = "url";
        static final String COLUMN_ACTIVATION_TIME = "activation_time";
        static final String COLUMN_OFFLINE_PATH = "offline_path";
        static final String COLUMN_KEYSET_ID = "keyset_id";
    }
}
