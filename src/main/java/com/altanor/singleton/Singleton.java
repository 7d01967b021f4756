/*
 * Keeps app-wide state in one lazily built instance plus many static fields. The first getInstance
 * call opens the private preferences store and loads the saved member into the new instance, and
 * later calls return that same object. Cart items, products and slider entries live only in memory
 * on the instance, while delivery settings and course or product details sit in static fields that
 * callers read and write directly.
 */
package com.altanor.singleton;

import android.content.Context;
import android.content.SharedPreferences;

import com.altanor.Authantication.Model.Member;
import com.altanor.Authantication.Model.Sliderlist;
import com.altanor.Cart.Model.CartInfo;
import com.altanor.ModelCommen.Product;
import com.altanor.SharePreManager;

import java.util.ArrayList;
import java.util.List;

public class Singleton {
    private static Singleton instance;
    public static  String mAddress="";

    static SharedPreferences mPref;
    public List<Sliderlist> sliderlist;
    public Member member;
     /**
      * Starts empty and only grows through setCartInfoList, since nothing here removes entries.
      */
     List<CartInfo> cartInfoList=new ArrayList<>();

    public static int getFree_Delivery_Limit() {
        return Free_Delivery_Limit;
    }

    public static void setFree_Delivery_Limit(int free_Delivery_Limit) {
        Free_Delivery_Limit = free_Delivery_Limit;
    }

    public static int getDelivery_Charges() {
        return Delivery_Charges;
    }

    public static void setDelivery_Charges(int delivery_Charges) {
        Delivery_Charges = delivery_Charges;
    }

    /**
     * Both default to 0 until set, so readers see a free-delivery limit of 0 before any setter
     * runs.
     */
    public static int Free_Delivery_Limit, Delivery_Charges;





    List<Product> productLists;
    public List<Sliderlist> getSliderlist() {
        return sliderlist;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public static Singleton getInstance(Context context) {
        // Only the first call, or the first call after setInstance(null), opens preferences and
        // loads the member, and later calls skip this block.
        if(instance == null) {
            mPref = context.getSharedPreferences("mPref", Context.MODE_PRIVATE);
            instance = new Singleton();
            instance.setMember(SharePreManager.getUser(mPref));

        }
        return instance;
    }

    /**
     * Replaces the shared instance directly, and the next getInstance returns it without reloading
     * the member.
     */
    public static void setInstance(Singleton instance) {
        Singleton.instance = instance;
    }

    public  void setCartInfoList(CartInfo cartInfo,Context ctx){
        // Appends without checking for duplicates, so adding the same item twice stores it twice.
        this.cartInfoList.add(cartInfo);
    }
    public List<CartInfo> getCartInfoList(){
        return  cartInfoList;
    }
    public List<Product> getProductLists() {
        return productLists;
    }

    public void setProductLists(List<Product> productLists) {
        this.productLists = productLists;
    }

    public void setSliderlist(List<Sliderlist> sliderlist) {
        this.sliderlist = sliderlist;
    }

    public static String brandcat ;
    public static String fragment_type ="";
    public  static String course_code,Brandid;
    public  static String youtuelink,saloonemail,course_Tittle,course_startdate,course_enddate;
    public  static int  course_timing;
    public  static String  course_days,course_dailytimings ,course_nextstartdate,Contactnum;
    public static String coursestartyime,url,AMPM,newformat,url2,productid,serviceprice,item_price,subject_code,course_instructorID,P_id,servicename,saloontittle,lecture_code;

    public static String Live_Link,PRODUCTID;
    public static String item_name;
    public static String courseendtime;



}
