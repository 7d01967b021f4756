/*
 * Collects a delivery address, contact fields, a payment method and a delivery schedule for the
 * cart, then turns each cart row into an order record and posts them all in one request.
 * onCreateView inflates the layout, prefills fields from the stored member, wires the payment
 * radio group and starts the schedule fetch; onViewCreated reads the cart and totals from the
 * fragment arguments and wires the submit button. The payment id and the schedule id live in
 * fields set by listeners and are read by FillOrder when submit is tapped, which then hands the
 * built request to HitapiforOrderPlacement. A placed order empties the local cart database and
 * opens MainActivity.
 */
package com.altanor.Cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.altanor.Authantication.LoginActivity;
import com.altanor.Cart.Model.CartInfo;
import com.altanor.Cart.Model.DeliverySchedule;
import com.altanor.Cart.Model.OrderModel;
import com.altanor.Cart.Model.SubmitModel;
import com.altanor.Cart.ModelResponse.DeliveryScheduleResponse;
import com.altanor.Cart.ModelResponse.SubmitOrderResponse;
import com.altanor.Database.AddToCartDataBase;
import com.altanor.MainActivity;
import com.altanor.Network.RestClient;
import com.altanor.R;
import com.altanor.singleton.Singleton;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentSelectFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Text of the checked payment label; it starts as "Cash on Delivery" to match the default
     * paymentId.
     */
    String paymentName;
    View view;
    RadioGroup radioGroup;
    /**
     * Payment code from 1 to 5, derived from the checked label and sent as the payment type of
     * every order row.
     */
    int paymentId=0;
    double totalPrice =0.0;
    double totalPoints=0.0;
    List<CartInfo> cartInfoList;
    TextInputEditText address;
    SubmitModel submitModel;
    OrderModel orderModel;
    List<OrderModel> orderList;
    Button submit;
    AddToCartDataBase db;
    TextView online;
    int onlineToggle=0;
    SearchableSpinner deliverySchdule;
    /**
     * Replaced wholesale by each successful schedule fetch; deliveryScheduleStringList holds the
     * titles in the same order for the spinner adapter.
     */
    List<DeliverySchedule> deliveryScheduleList =new ArrayList<>();
    List<String> deliveryScheduleStringList =new ArrayList<>();

    /**
     * Id of the schedule whose title matches the spinner selection; it stays 0 until a fetch
     * succeeds and an item is selected, and 0 is what the order then carries.
     */
    int deliveryCode=0;
    ImageView jazzCashImage,easyPaisaImage;
    TextInputEditText name,number;
    private String mParam1;
    private String mParam2;

    public PaymentSelectFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings under the param keys; the cart list and totals that onViewCreated
     * reads come from the same arguments bundle under other keys.
     */
    public static PaymentSelectFragment newInstance(String param1, String param2) {
        PaymentSelectFragment fragment = new PaymentSelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_payment_select, container, false);
        // Used only after a placed order, to delete every item from the local cart.
        db= new AddToCartDataBase(getContext());
        deliverySchdule=view.findViewById(R.id.deliverySchedule);

        address=view.findViewById(R.id.order_address);
        name=view.findViewById(R.id.name);
        number=view.findViewById(R.id.mobile);
        // Fields are prefilled only when a member is stored; otherwise they start empty and submit
        // later sends the user to log in.
        if (Singleton.getInstance(getContext()).getMember()!=null){
            address.setText(Singleton.getInstance(getContext()).getMember().getMemberAddress());
            name.setText(Singleton.getInstance(getContext()).getMember().getMemberFname());
            number.setText(Singleton.getInstance(getContext()).getMember().getMemberMobile());
        }

        RadioButton jazzCash=view.findViewById(R.id.jazzCash);
        RadioButton easyPaisa=view.findViewById(R.id.easyPaisa);
        RadioButton bank=view.findViewById(R.id.bank);
        online=view.findViewById(R.id.online);
        // Toggles visibility of the online payment options
        online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onlineToggle records the toggle state: 0 means the online options are hidden, 1
                // means they are shown.
                if (onlineToggle==0){
                    jazzCash.setVisibility(View.VISIBLE);
                    easyPaisa.setVisibility(View.VISIBLE);
                    bank.setVisibility(View.VISIBLE);
                    onlineToggle=1;
                }else {
                    jazzCash.setVisibility(View.GONE);
                    easyPaisa.setVisibility(View.GONE);
                    bank.setVisibility(View.GONE);
                    onlineToggle=0;
                }

            }
        });
        submit=view.findViewById(R.id.order_submit);
        radioGroup=view.findViewById(R.id.radioGroup);
        paymentName="Cash on Delivery";
        paymentId=1;
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                RadioButton radioButton = view.findViewById(checkedId);
                paymentName = radioButton.getText().toString();
                // The label text is matched exactly, including the trailing space in the fourth
                // label. Any label that matches none of them maps to 5. Until a button is checked,
                // paymentId stays 1, as paymentName says "Cash on Delivery".
                if (paymentName.equals("Cash on Delivery")){
                    paymentId = 1;
                }else if (paymentName.equals("Points")){
                    paymentId = 2;
                }else if (paymentName.equals("00000000000000 (Bank Alfalah)")){
                    paymentId = 3;
                }else if (paymentName.equals("03000000000 ")){
                    paymentId = 4;
                }else {
                    paymentId = 5;
                }
            }
        });

        // Runs on every view creation; the answer arrives asynchronously, so until it does the
        // spinner has no items and deliveryCode stays 0.
        GetDeliverySchedule();

        return view;
    }

    private void GetDeliverySchedule()  {

        // Retrofit enqueue runs the call off the main thread and delivers the callbacks on the
        // main thread, so the spinner can be filled directly in onResponse.
        RestClient.getInstance().getApiService().getDeliverySchedule().enqueue(new Callback<DeliveryScheduleResponse>() {
            @Override
            public void onResponse(Call<DeliveryScheduleResponse> call, Response<DeliveryScheduleResponse> response) {
                // An error status or an empty answer has no body, and counts as an error.
                if (response.body() == null || response.body().getStatus()!=1){
                    Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                }else {
                    // The server list replaces whatever an earlier fetch left, before the titles
                    // are rebuilt from it.
                    deliveryScheduleList=response.body().getDeliverySchedule();
                    SetDeliverySchedule();

                }
            }

            @Override
            public void onFailure(Call<DeliveryScheduleResponse> call, Throwable t) {
                // Reached on a network failure or when the response can't be parsed; the spinner
                // keeps its previous items, if any.
                Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void SetDeliverySchedule() {
        // The list is cleared first, so a fetch for a recreated view does not repeat the titles.
        deliveryScheduleStringList.clear();
        for (DeliverySchedule deliverySchedule :deliveryScheduleList){
            deliveryScheduleStringList.add(deliverySchedule.getDeliveryScheduleTitel());
        }
        // Spinner position i matches deliveryScheduleList index i, since the titles are added in
        // list order.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_item, deliveryScheduleStringList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        deliverySchdule.setAdapter(adapter);
        deliverySchdule.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The id is found by comparing the trimmed selected title with each schedule
                // title, not by position; if two schedules share a title, the id of the last one
                // in the list is kept.
                String sch=deliverySchdule.getSelectedItem().toString().trim();
                for (DeliverySchedule deliverySchedule:deliveryScheduleList){
                    if ( sch.equals(deliverySchedule.getDeliveryScheduleTitel())){
                        deliveryCode=deliverySchedule.getDeliveryScheduleId();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null){
            // Reads the keys "cartList", "totalPrice" and "totalPoints"; a missing double reads as
            // 0.0, and a missing list leaves cartInfoList null.
            cartInfoList=getArguments().getParcelableArrayList("cartList");
            totalPrice=getArguments().getDouble("totalPrice");
            totalPoints=getArguments().getDouble("totalPoints");

            // The listener is attached only when arguments exist; without them the submit button
            // does nothing.
            submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only an empty address is rejected; an address of spaces passes, and name
                        // and mobile are not checked at all.
                        if (address.getText().toString().equals("")){
                            Toast.makeText(getContext(), "Please Write Dlivery Address", Toast.LENGTH_SHORT).show();
                        }else if (Singleton.getInstance(getContext()).getMember() == null){
                            // Without a member the order can't be placed: log in first, as the cart asks.
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }else {
                            // Off while the order is on its way, so a second tap sends no second order.
                            submit.setEnabled(false);
                            FillOrder();
                        }

                    }
                });
        }

    }

    /**
     * Builds one OrderModel per cart row; the order-level values (member, payment, address,
     * schedule, total and delivery charges) are repeated on every row.
     */
    private void FillOrder() {
        orderList=new ArrayList<>();
        submitModel=new SubmitModel();
        orderModel= new OrderModel();
        for (int i=0;i<cartInfoList.size();i++){
            orderModel=new OrderModel();

            double free_delivery_limit=Singleton.Free_Delivery_Limit;
            // The member is known to be non-null here, because the submit listener only calls
            // FillOrder after checking it.
            orderModel.setMemberId(Singleton.getInstance(getContext()).getMember().getMemberId().trim());
            orderModel.setOrderStatus(1);
            if (paymentId==1){
                orderModel.setPaymentType(1);
            }else {
                orderModel.setPaymentType(paymentId);
            }

            // Points spent, order total points and product points are all sent as 0.
            orderModel.setPointsSpend(0);
            orderModel.setOrderAddress(address.getText().toString());

            orderModel.setOrderTotalPoints(0);
            // A quantity that isn't a whole number makes Integer.parseInt throw
            // NumberFormatException while the rows are being built.
            orderModel.setProductId(cartInfoList.get(i).getmProduct_id());
            orderModel.setProductName(cartInfoList.get(i).getmName());
            orderModel.setProductQty(Integer.parseInt(cartInfoList.get(i).getmQuantity()));
            // The cast truncates toward zero, so a price string of 199.99 gives a rate of 199.
            int rate=(int) Double.parseDouble(cartInfoList.get(i).getmOrginal_Price());
            orderModel.setProductRate(rate);
            // The line amount is the unit price times the quantity, as the cart row shows it.
            int productAmount=(int) (Double.parseDouble(cartInfoList.get(i).getmOrginal_Price()) * Integer.parseInt(cartInfoList.get(i).getmQuantity()));
            // Truncation happens after the multiplication, so 199.99 times quantity 3 gives 599,
            // although the rate times 3 would be 597.
            orderModel.setProductAmount(productAmount);
            orderModel.setProductPoints(0);
            orderModel.setSupplierId("2");
            orderModel.setDelivery_Schedule_Id(deliveryCode);
            // Free delivery starts at the limit itself. With a total of 900, a limit of 1000 and
            // charges of 150, the total sent is 1050 and charges are 150; with a total of 1000,
            // charges are 0 and the total sent is 1000.
            if(totalPrice<free_delivery_limit){

                int amount=(int) (totalPrice + Singleton.Delivery_Charges);
                orderModel.setOrderTotalAmount(amount);
                orderModel.setDelivery_Charges(Singleton.Delivery_Charges);
            }else {
                orderModel.setDelivery_Charges(0);
                orderModel.setOrderTotalAmount((int) totalPrice);
            }
            orderList.add(orderModel);
        }
        submitModel.setOrderModel(orderList);
        // All rows go out together in a single request.
        HitapiforOrderPlacement(submitModel);
    }

    private void HitapiforOrderPlacement(SubmitModel submitModel) {

        // Sends the built order list and re-enables submit on every outcome except status 1, so
        // the user can retry after a rejection or an error.
        RestClient.getInstance().getApiService().placeOrderResponse(submitModel).enqueue(new Callback<SubmitOrderResponse>() {
                @Override
                public void onResponse(Call<SubmitOrderResponse> call, Response<SubmitOrderResponse> response) {
                    if (response.isSuccessful()) {
                        int status = response.body().getStatus();
                        // The button stays disabled only for status 1, because on success the
                        // screen is replaced by MainActivity.
                        submit.setEnabled(status != 1);
                        switch (status) {
                            case 1:
                                Toast.makeText(getContext(), " Order placed! ", Toast.LENGTH_SHORT).show();
                                // The local cart is emptied before MainActivity opens; the current
                                // activity is not finished here.
                                db.DeleteAllItems(getContext());
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                getActivity().startActivity(intent);
                                break;
                            case 2:
                                // Statuses 2 and 3 both show the server's message; any other
                                // status re-enables the button and shows nothing.
                                Toast.makeText(getContext(),response.body().getMessage(), Toast.LENGTH_SHORT).show();

                                break;
                            case 3:
                                Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                break;
                        }
                    } else {
                        // A non-2xx HTTP status lands here.
                        submit.setEnabled(true);
                        Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<SubmitOrderResponse> call, Throwable t) {
                    submit.setEnabled(true);
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            });

        }
    /**
     * Opens the login screen and finishes the host activity, so Back does not return to it.
     */
    public void Logout(MenuItem item) {
        startActivity(new Intent(getContext(), LoginActivity.class));
        getActivity().finish();
    }
    /**
     * Shares the app's store link as plain text through the system chooser.
     */
    public void Share(MenuItem item){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.altanor");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }
}
