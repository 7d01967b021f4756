/*
 * Keeps shopping cart rows in one SQLite table named Cart, opened at schema version 7. onCreate
 * makes the table with text columns, and onUpgrade drops it and creates it again. InsetData,
 * DeleteItem, UpdateItem and DeleteAllItems each close the database after their statement.
 * GetSingleItems closes its cursor, while GetAllItems hands an open cursor to the caller.
 */
package com.altanor.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AddToCartDataBase extends SQLiteOpenHelper {

    Context mContext;

    public static final String DATABASE_NAME = "AddToCartDataBase.db";

    /**
     * The create and drop statements spell Cart literally, so they and this constant must stay the
     * same.
     */
    public static final String TABBLE_NAME = "Cart";

    public static final String COLUMN_ID = "id";

    public static final String COLUMN_PRODUCT_NAME = "name";
    public static final String COLUMN_PRODUCT_ID = "product_id";
    public static final String COLUMN_PRODUCT_PRICE = "price";
    public static final String COLUMN_PRODUCT_QUNTATY = "quantity";
    public static final String COLUMN_PRODUCT_POINTS = "point";
    public static final String COLUMN_BUYER_UNIQUE_ID = "user_unique_id";
    public static final String COLUMN_SELLER_UNIQUE_ID = "seller_unique_id";




    public AddToCartDataBase(Context context) {
        // Raising this version number makes onUpgrade run on existing installs, which drops the
        // stored cart.
        super(context, DATABASE_NAME, null, 7);
        mContext=context;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Every value is stored as text, so prices and quantities compare as strings. The integer
        // primary key id is filled in by SQLite when an insert leaves it out.
        db.execSQL(
                "create table Cart " +
                        "(id integer primary key,name text,product_id text,price text,orginal_price text,quantity text,total_point text,orginal_point text,user_unique_id text,seller_unique_id text)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Dropping the table before onCreate loses all cart rows on any version change.
        db.execSQL("DROP TABLE IF EXISTS Cart");
        Log.e("onUpgrade", "onUpgrade");
        onCreate(db);
    }

    public void del(SQLiteDatabase sqLiteDatabase) {

        // The table is dropped on the given database and is not created again here.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS Cart");
    }

    /**
     * The point argument goes into total_point. orginal_price and orginal_point are written by
     * literal names because no constants exist for them.
     */
    public boolean InsetData(String productName, String productId, String price, String orginalPrice, String quantity, String point, String orginal_point,String user_unique_id, String seller_unique_id) {

        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_PRODUCT_NAME, productName);
        contentValues.put(COLUMN_PRODUCT_ID, productId);
        contentValues.put(COLUMN_PRODUCT_PRICE, price);
        contentValues.put("orginal_price", orginalPrice);
        contentValues.put(COLUMN_PRODUCT_QUNTATY, quantity);
        contentValues.put("total_point", point);
        contentValues.put("orginal_point", orginal_point);
        contentValues.put(COLUMN_BUYER_UNIQUE_ID, user_unique_id);
        contentValues.put(COLUMN_SELLER_UNIQUE_ID, seller_unique_id);

        sqLiteDatabase.insert(TABBLE_NAME, null, contentValues);
        sqLiteDatabase.close();
        return true;
    }

    /**
     * The cursor covers every row in the table; the caller must close it.
     */
    public Cursor GetAllItems(String seller_id){
        String query="select * from " + TABBLE_NAME ;
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        Cursor   cursor=sqLiteDatabase.rawQuery(query, null);
        return cursor;
    }

    public String GetSingleItems(String owner_id){
        // "Not Runing" is returned when no row has this user id; otherwise the name of the first
        // matching row is returned.
        String num = "Not Runing";
        String query="select * from " + TABBLE_NAME +" where user_unique_id=?";
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        Cursor  cursor=sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(owner_id)});

        if (cursor.moveToFirst()) {
            num = cursor.getString(cursor.getColumnIndex(COLUMN_PRODUCT_NAME));
        }

        cursor.close();

        return num;
    }

    public boolean DeleteItem(Context mContext,String product_id) {
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        // Every row with this product id is removed, including duplicates.
        sqLiteDatabase.delete(TABBLE_NAME, "product_id=?", new String[]{product_id});
        sqLiteDatabase.close();
        return true;
    }

    public boolean UpdateItem(Context mContext,String product_id,String quantity) {

        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_PRODUCT_QUNTATY,quantity );
        // Only quantity changes; price and point columns keep their stored values.
        sqLiteDatabase.update(TABBLE_NAME,contentValues,"product_id=?",new String[]{product_id});
        sqLiteDatabase.close();
        return true;
    }

    public boolean DeleteAllItems(Context mContext) {
        SQLiteDatabase sqLiteDatabase=getReadableDatabase();
        // Removes all rows but keeps the table, unlike del.
        sqLiteDatabase.execSQL("delete from "+ TABBLE_NAME) ;
        sqLiteDatabase.close();
        return true;
    }
}
