// Stand-in for the shop's REST server, which can't be had here (see README.md, "Stand-ins").
package shopserver;

import com.altanor.Constant;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the shop's REST server, which can't be had here: serves the endpoints of
 * com.altanor.Network.APIServices on the address of Constant.Base_Url, from the data in shop.json
 * beside it. Members, OTPs, product views and orders live in memory for as long as it runs.
 * Sending an OTP by SMS is a device's job: the code is only recorded (lastOtp) and printed.
 * Images are not kept, so every image answers 404 and the app shows its placeholder.
 */
public class ShopServer extends Dispatcher {
    private final JsonObject data;
    private final JsonArray members;
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Integer> views = new HashMap<>();
    private final JsonArray orderLines = new JsonArray();
    private final SecureRandom random = new SecureRandom();
    private final MockWebServer server = new MockWebServer();
    private int orderCount;

    private ShopServer(JsonObject data) {
        this.data = data;
        this.members = data.getAsJsonArray("Members");
        data.add("OrderLines", orderLines);
    }

    /**
     * Loads stubs/server/shopserver/shop.json (paths from the project's root) and listens on the
     * port of Constant.Base_Url on this machine.
     */
    public static ShopServer start() throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server/shopserver/shop.json"))) {
            ShopServer shop = new ShopServer(new JsonParser().parse(reader).getAsJsonObject());
            Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
            shop.server.setDispatcher(shop);
            shop.server.start(InetAddress.getByName("127.0.0.1"), URI.create(Constant.Base_Url).getPort());
            return shop;
        }
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /**
     * The shop's data as loaded from shop.json, with the members registered and the order lines
     * ("OrderLines") stored since.
     */
    public synchronized JsonObject data() {
        return data;
    }

    /**
     * The last OTP sent to the number, or null.
     */
    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        String body = request.getBody().readUtf8();
        Map<String, String> form = form(body);
        switch (path) {
            case "Common/AppDetails":
                return answer(1, null, "AppDetails", data.get("AppDetails"));
            case "Account/MemberRegister":
                return register(form);
            case "Account/sendOTP": {
                JsonObject member = member(form.get("Member_Mobile"));
                return member == null ? answer(2, "No member with this number", null, null)
                        : answer(1, "OTP sent", "Member", sendOtp(member));
            }
            case "Account/UpdateUserStatus": {
                String mobile = form.get("Member_Mobile");
                JsonObject member = member(mobile);
                if (member == null || form.get("Member_Pcode") == null || !form.get("Member_Pcode").equals(otps.get(mobile))) {
                    return answer(2, "Code does not match", null, null);
                }
                member.addProperty("Member_Status", 1);
                return answer(1, "Number verified", "Member", member);
            }
            case "Account/MemberLogin":
                return login(form);
            case "Account/UpdateForgotPassword": {
                JsonObject member = member(form.get("Member_Mobile"));
                if (member == null) {
                    return answer(2, "No member with this number", null, null);
                }
                member.addProperty("Member_Pass", form.get("Member_Pass"));
                return answer(1, "Password changed", null, null);
            }
            case "list/CityList":
                return list("CityList", where("Cities", "Country_Code", form.get("Country_Code")));
            case "list/sliderlist":
                return list("Sliderlist", sliders());
            case "list/PMain":
                return list("CategoryList", data.getAsJsonArray("MainTypes"));
            case "list/PSub":
                return list("SubCategoryList", where("SubTypes", "Main_Type_Id", form.get("Main_Type_Id")));
            case "list/PSubWiseProducts": {
                JsonArray products = where("Products", "Sub_Type_Id", form.get("Sub_Type_Id"));
                return products.size() == 0 ? answer(2, "No products", "ProductList", products) : list("ProductList", products);
            }
            case "list/ProductCategories":
                return list("ProductCategoryList", data.getAsJsonArray("ProductCategories"));
            case "list/CatProducts":
                return list("ProductList", where("Products", "Product_Category_Id", form.get("Product_Category_Id")));
            case "Common/GetDeliverySchedule":
                return list("DeliverySchedule", data.getAsJsonArray("DeliverySchedules"));
            case "Order/UpdateMV":
                views.merge(form.get("Product_Id"), 1, Integer::sum);
                return answer(1, null, null, null);
            case "list/GetMVProducts":
                return list("ProductList", productsBy(views));
            case "list/GetTTProducts":
                return list("ProductList", productsBy(unitsOrdered()));
            case "list/GetOnSale":
                return list("ProductList", where("Products", "Product_Onsale", "Y"));
            case "Order/SubmitOrder":
                return submitOrder(new JsonParser().parse(body).getAsJsonObject());
            case "Order/MemberOL":
                return memberOrders(form.get("Member_Id"));
            case "Order/GetOD":
                return list("OrderDetail", filter(orderLines, line -> line.get("Order_Id").getAsString().equals(form.get("Order_Id"))));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private MockResponse register(Map<String, String> form) {
        if (member(form.get("Member_Mobile")) != null) {
            return answer(2, "This number is already registered", null, null);
        }
        JsonObject member = new JsonObject();
        member.addProperty("Member_Id", String.valueOf(members.size() + 1));
        for (String key : new String[]{"Member_Fname", "Member_Lname", "Member_Mobile", "Member_Gender", "Member_Pass", "Country_Id", "City_Code"}) {
            member.addProperty(key, form.get(key));
        }
        member.addProperty("Member_type", form.get("Member_Type"));
        member.addProperty("Member_Status", 0);
        members.add(member);
        return answer(1, "OTP sent", "Member", sendOtp(member));
    }

    private MockResponse login(Map<String, String> form) {
        JsonObject member = member(form.get("Member_Mobile"));
        if (member == null) {
            return answer(3, "No member with this number", null, null);
        }
        if (!member.get("Member_Pass").getAsString().equals(form.get("Member_Pass"))) {
            return answer(2, "Wrong password", null, null);
        }
        if (member.get("Member_Status").getAsInt() != 1) {
            return answer(4, "Account not active", null, null);
        }
        return answer(1, "Welcome", "Member", member);
    }

    private MockResponse submitOrder(JsonObject body) {
        JsonArray lines = body.has("OrderModel") ? body.getAsJsonArray("OrderModel") : new JsonArray();
        if (lines.size() == 0) {
            return answer(2, "The order has no items", null, null);
        }
        for (JsonElement line : lines) {
            JsonObject orderLine = line.getAsJsonObject();
            if (!orderLine.has("Member_Id") || member(orderLine.get("Member_Id").getAsString(), "Member_Id") == null) {
                return answer(3, "No member with this id", null, null);
            }
        }
        String orderId = String.valueOf(1000 + ++orderCount);
        int serial = 0;
        for (JsonElement line : lines) {
            JsonObject orderLine = line.getAsJsonObject().deepCopy();
            orderLine.addProperty("Order_Id", orderId);
            orderLine.addProperty("Order_Serial", ++serial);
            orderLine.addProperty("Order_Date", LocalDate.now().toString());
            orderLines.add(orderLine);
        }
        return answer(1, "Order " + orderId + " placed", null, null);
    }

    /**
     * One entry per order of the member, from its first line: each line carries the order's totals.
     */
    private MockResponse memberOrders(String memberId) {
        Map<String, JsonObject> orders = new LinkedHashMap<>();
        for (JsonElement element : filter(orderLines, line -> line.get("Member_Id").getAsString().equals(memberId))) {
            JsonObject line = element.getAsJsonObject();
            orders.computeIfAbsent(line.get("Order_Id").getAsString(), id -> {
                JsonObject order = new JsonObject();
                for (String key : new String[]{"Order_Id", "Member_Id", "Order_Date", "Order_Status", "Payment_Type", "Points_spend",
                        "Order_Address", "Order_Total_Amount", "Order_Total_Points", "Delivery_Charges", "Delivery_Schedule_Id"}) {
                    order.add(key, line.has(key) ? line.get(key) : new JsonPrimitive(0));
                }
                return order;
            });
        }
        JsonArray list = new JsonArray();
        orders.values().forEach(list::add);
        return list.size() == 0 ? answer(2, "No orders yet", "OrderList", list) : list("OrderList", list);
    }

    private JsonObject sendOtp(JsonObject member) {
        String mobile = member.get("Member_Mobile").getAsString();
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, otp);
        System.out.println("ShopServer: OTP for " + mobile + " is " + otp);
        return member;
    }

    private JsonArray sliders() {
        JsonArray sliders = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("Sliders")) {
            JsonObject slider = element.getAsJsonObject().deepCopy();
            slider.addProperty("Slider_Image", Constant.Image_Url + slider.get("Slider_Image").getAsString());
            sliders.add(slider);
        }
        return sliders;
    }

    /**
     * Every product, the highest count first (products without a count last, in data order).
     */
    private JsonArray productsBy(Map<String, Integer> counts) {
        List<JsonElement> products = new ArrayList<>();
        data.getAsJsonArray("Products").forEach(products::add);
        products.sort(Comparator.comparingInt((JsonElement product) ->
                counts.getOrDefault(product.getAsJsonObject().get("Product_Id").getAsString(), 0)).reversed());
        JsonArray sorted = new JsonArray();
        products.forEach(sorted::add);
        return sorted;
    }

    private Map<String, Integer> unitsOrdered() {
        Map<String, Integer> units = new HashMap<>();
        for (JsonElement line : orderLines) {
            JsonObject orderLine = line.getAsJsonObject();
            units.merge(orderLine.get("Product_Id").getAsString(), orderLine.get("Product_Qty").getAsInt(), Integer::sum);
        }
        return units;
    }

    private JsonObject member(String mobile) {
        return member(mobile, "Member_Mobile");
    }

    private JsonObject member(String value, String key) {
        JsonArray found = filter(members, member -> member.get(key).getAsString().equals(value));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private JsonArray where(String table, String key, String value) {
        return filter(data.getAsJsonArray(table), row -> row.has(key) && row.get(key).getAsString().equals(value));
    }

    private static JsonArray filter(JsonArray rows, Predicate<JsonObject> test) {
        JsonArray found = new JsonArray();
        for (JsonElement row : rows) {
            if (test.test(row.getAsJsonObject())) {
                found.add(row);
            }
        }
        return found;
    }

    private static MockResponse list(String key, JsonArray rows) {
        return answer(1, null, key, rows);
    }

    private static MockResponse answer(int status, String message, String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.addProperty("Status", status);
        if (message != null) {
            body.addProperty("Message", message);
        }
        if (key != null) {
            body.add(key, value);
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(new Gson().toJson(body));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
