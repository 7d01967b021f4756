/*
 * Declares the Retrofit endpoints the app calls, each method mapping one relative server path to a
 * typed Call that does nothing until the caller runs execute or enqueue. GET methods carry no
 * body. POST methods marked FormUrlEncoded send their Field parameters as form key-value pairs,
 * while the two Body methods hand a whole object to the client's converter. Every reply is parsed
 * into its response class by that converter, except counter, which returns the raw body. Paths
 * resolve against the base URL of whichever client builds this interface.
 */
package com.altanor.Network;

import com.altanor.Ads.ModelResponse.AdsResponse;
import com.altanor.Ads.ModelResponse.ProductDetailResponse;
import com.altanor.Authantication.Model.MemberResponse;
import com.altanor.Authantication.Model.SliderResponse;
import com.altanor.Authantication.ModelResponse.CityListResponse;
import com.altanor.Authantication.ModelResponse.ReSendOTPREsponse;
import com.altanor.Authantication.ModelResponse.ReSetPasswordResponse;
import com.altanor.Cart.Model.SubmitModel;
import com.altanor.Cart.ModelResponse.DeliveryScheduleResponse;
import com.altanor.Cart.ModelResponse.SubmitOrderResponse;
import com.altanor.Home.ModelResponse.CategoryResponse;
import com.altanor.Home.ModelResponse.MostViewsResponse;
import com.altanor.Home.ModelResponse.OnSaleResponse;
import com.altanor.Home.ModelResponse.ProductResponse;
import com.altanor.Home.ModelResponse.SubCategoryResponse;
import com.altanor.Home.ModelResponse.TopTrandingResponse;
import com.altanor.Shop.ModelResponse.ProductCatagerResponse;
import com.altanor.Shop.ModelResponse.ProductCategoryWiseResponse;
import com.altanor.Shop.Orders.OrderHistoryResponse.OrderDetailResponse;
import com.altanor.Shop.Orders.OrderHistoryResponse.OrderHistoryResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIServices {

    @GET("list/sliderlist")
    Call<SliderResponse> sliderListResponse();

    @GET("list/PMain")
    Call<CategoryResponse> getCategory();

    /**
     * The Java parameter Member_Country is sent under the form key Country_Id; the server sees
     * only the key, not the parameter name.
     */
    @POST("Account/MemberRegister")
    @FormUrlEncoded
    Call<MemberResponse> memberResponse(@Field("Member_Fname") String Member_Fname,
                                        @Field("Member_Lname") String Member_Lname,
                                        @Field("Member_Mobile") String Member_Mobile,
                                        @Field("Member_Gender") String Member_Gender,
                                        @Field("Member_Pass") String Member_Pass,
                                        @Field("Country_Id") String Member_Country,
                                        @Field("Member_Type") String Member_Type,
                                        @Field("City_Code") String City_Code);


    /**
     * Calls the same GetOnSale action as onSaleResponse below, but parses the reply as a
     * CategoryResponse instead of an OnSaleResponse, and spells the path with "List" rather than
     * "list".
     */
    @GET("List/GetOnSale")
    Call<CategoryResponse> getOnSale();


    @POST("Account/UpdateForgotPassword")
    @FormUrlEncoded
    Call<ReSetPasswordResponse> updateForgotPassword(@Field("Member_Mobile") String Member_Mobile,
                                                     @Field("Member_Pass") String Member_Pass);

    @POST("list/PSub")
    @FormUrlEncoded
    Call<SubCategoryResponse> getSubCategory(@Field("Main_Type_Id") String Main_Type_Id);

    @FormUrlEncoded
    @POST("list/CityList")
    Call<CityListResponse> cityResponse(@Field("Country_Code") String countryCode);


    /**
     * The coordinates are boxed Doubles, so a caller may pass null; Retrofit leaves a Field whose
     * value is null out of the form instead of sending an empty key.
     */
    @FormUrlEncoded
    @POST("Account/MemberLogin")
    Call<MemberResponse> memberLoginResponse(@Field("Member_Mobile") String Member_Mobile,
                                             @Field("Member_Pass") String Member_Pass,
                                             @Field("Member_Long") Double Member_Long,
                                             @Field("Member_Lat") Double Member_Lat);

    /**
     * Without FormUrlEncoded, the email string is written as the whole request body by the
     * configured converter, not as a named form field.
     */
    @POST("account/verifyemail")
    Call<MemberResponse> verifyEmailResponse(@Body String email);

    @FormUrlEncoded
    @POST("list/PSubWiseProducts")
    Call<ProductResponse> getProductCategoryWise(@Field("Sub_Type_Id") String Sub_Type_Id);

    /**
     * Returns the raw ResponseBody with no model because callers only fire the request;
     * ItemDetailFragment uses it to report each product it opens.
     */
    @FormUrlEncoded
    @POST("Order/UpdateMV")
    Call<ResponseBody> counter(@Field("Product_Id") String Product_Id);

    @GET("Common/AppDetails")
    Call<AdsResponse> getAds();

    @GET("list/ProductCategories")
    Call<ProductCatagerResponse> productCategeryResponse();

    @FormUrlEncoded
    @POST("list/CatProducts")
    Call<ProductCategoryWiseResponse> productCategoryWiseResponse(@Field("Product_Category_Id") String Product_Category_Id);

    /**
     * Sends the mobile number and the entered code together, and the reply is parsed as a
     * MemberResponse, the same type that login and registration return.
     */
    @FormUrlEncoded
    @POST("Account/UpdateUserStatus")
    Call<MemberResponse> matchOtpResponse(@Field("Member_Mobile") String member_mobile,
                                             @Field("Member_Pcode") String member_pcode);
    @GET("list/GetMVProducts")
    Call<MostViewsResponse> mostViewsResponse();

    @GET("list/GetTTProducts")
    Call<TopTrandingResponse> topTrandingResponse();

    @GET("list/GetOnSale")
    Call<OnSaleResponse> onSaleResponse();

    @GET("Common/GetDeliverySchedule")
    Call<DeliveryScheduleResponse> getDeliverySchedule();

    @FormUrlEncoded
    @POST("Account/sendOTP")
    Call<ReSendOTPREsponse> reSentOtpResponse(@Field("Member_Mobile") String member_mobile);

    /**
     * The whole order goes as one serialized SubmitModel body rather than as separate form fields.
     */
    @POST("Order/SubmitOrder")
    Call<SubmitOrderResponse> placeOrderResponse(@Body SubmitModel submitModel);

    @FormUrlEncoded
    @POST("Order/MemberOL")
    Call<OrderHistoryResponse> orderHistoryResponse(@Field("Member_Id") String Member_Id);

    @FormUrlEncoded
    @POST("Order/GetOD")
    Call<OrderDetailResponse> orderDetailResponse(@Field("Order_Id") String Order_Id);

    @FormUrlEncoded
    @POST("list/ProductDetails")
    Call<ProductDetailResponse> productDetail(@Field("Product_Id") String Product_Id);
}
