// A stand-in for the dealer's real API server, used by the tests and the start. It answers every
// path of network/ApiInterface from data held in memory (seeded from stubs/seed.json), binds to
// 127.0.0.1 only, and does not send lock/unlock commands to customers' phones. Request bodies are
// JSON objects; answers use the JSON keys of the app's retrofitModel classes. EMI dates go out as
// dd/MM/yyyy, timestamps as yyyy-MM-dd HH:mm:ss.
package com.sylanex.dealerapp.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sylanex.dealerapp.stub.StubData.Agent;
import com.sylanex.dealerapp.stub.StubData.Device;
import com.sylanex.dealerapp.stub.StubData.Emi;
import com.sylanex.dealerapp.stub.StubData.Loan;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter EMI_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final StubData data;
    private final HttpServer server;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);

    /** A finished answer: HTTP code, content type and body bytes. */
    private record Reply(int code, String type, byte[] body) {
    }

    /** Ends a request with {"status":"F","message":...} and the given HTTP code. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private StubServer(StubData data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Starts a server seeded from stubs/seed.json (relative to the working directory); port 0 = any. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(StubData.load(Paths.get("stubs", "seed.json")), port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println(s.baseUrl());
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            synchronized (data) {
                r = route(ex.getRequestMethod(), path, query, raw);
            }
        } catch (Fail e) {
            r = json(e.code, status("F", e.getMessage()));
        } catch (IllegalArgumentException e) {
            r = json(400, status("F", "Bad request: " + e.getMessage()));
        } catch (RuntimeException e) {
            r = json(500, status("F", "Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.code(), r.body().length == 0 ? -1 : r.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body());
        }
    }

    private Reply route(String method, String path, Map<String, String> q, byte[] raw) {
        Integer agentId = toInt(q.get("agent_id"));
        switch (method + " " + path) {
            case "POST api/agent/login": return json(login(body(raw)));
            case "POST api/agent/agent_signup": return json(signup(body(raw)));
            case "POST api/agent/new_add_profile": return json(updateProfile(body(raw)));
            case "POST api/agent/update_payment_qr": return json(updatePaymentQr(body(raw)));
            case "GET api/agent/all_counts/": return json(counts(agentId));
            case "POST api/agent/upload_signature": return json(uploadSignature(body(raw)));
            case "POST api/device/add_device_only": return json(addDevice(body(raw)));
            case "POST api/loan/add_loan_details": return json(addLoan(body(raw)));
            case "POST api/loan/pay-emi": return json(payEmi(body(raw)));
            case "POST api/send-notification": {
                JsonObject b = body(raw);
                return json(setLockStatus(device(toInt(str(b, "device_id"))), str(b, "status")));
            }
            case "GET api/agent/get_loans": {
                Device d = data.device(toInt(q.get("device_id")));
                return json(listReply(d == null ? new JsonArray() : devicesJson(List.of(d))));
            }
            case "GET api/agent/pending_device_by_agent": return json(devicesOf(agentId, "Pending"));
            case "GET api/agent/remove_device_by_agent": return json(devicesOf(agentId, "Removed"));
            case "GET api/agent/get_loans_by_agent": return json(devicesOf(agentId, q.get("status")));
            case "POST api/device/pending_device": return json(move(body(raw), "Pending", "Device moved to pending"));
            case "POST api/device/remove_device": return json(move(body(raw), "Removed", "Device removed"));
            case "POST api/device/delete_device": {
                data.devices.remove(device(toInt(str(body(raw), "userId"))));
                return json(status("S", "Device deleted successfully"));
            }
            case "GET api/utils/get_videos": return json(listReply(data.videos.deepCopy()));
            default: break;
        }
        boolean get = method.equals("GET");
        String id;
        if (get && (id = tail(path, "files/")) != null) return file(id);
        if (get && (id = tail(path, "api/distributor/agent_by_id/")) != null) return json(profile(toInt(id)));
        if (get && (id = tail(path, "api/device/contact/")) != null) return json(contact(device(toInt(id))));
        if (get && (id = tail(path, "api/device/location/")) != null) return json(location(device(toInt(id))));
        if (method.equals("PUT") && (id = tail(path, "api/loan/update/")) != null) {
            return json(updateLoan(data.loan(toInt(id)), body(raw)));
        }
        if (method.equals("POST") && (id = tail(path, "api/device/toggle-status/")) != null) {
            return json(setLockStatus(device(toInt(id)), str(body(raw), "status")));
        }
        throw new Fail(404, "Not found");
    }

    // ---- dealers ----

    private JsonObject login(JsonObject b) {
        Agent a = data.agentByPhone(str(b, "phone"));
        if (a == null || !a.password.equals(str(b, "password"))) throw refuse("Invalid phone or password");
        return obj("status", "S", "message", "Login successful", "data", obj("id", a.id, "name", a.name,
                "phone", a.phone, "agent_shop", a.agentShop, "email", a.email, "address", a.address,
                "city", a.city, "state", a.state, "pincode", a.pincode));
    }

    private JsonObject signup(JsonObject b) {
        // The sign-up keys (name, phone, password, agent_shop, pincode, address, city, state) are
        // Agent's own seed keys, so Gson fills them in.
        Agent a = StubData.GSON.fromJson(b, Agent.class);
        if (a.phone == null || a.phone.isEmpty() || a.password == null || a.password.isEmpty()) {
            throw refuse("Phone and password are required");
        }
        if (data.agentByPhone(a.phone) != null) throw new Fail(409, "Phone already registered");
        a.id = data.nextAgentId++;
        a.totalKeys = 0;
        data.agents.add(a);
        return status("S", "Registration successful");
    }

    private JsonObject updateProfile(JsonObject b) {
        Agent a = agent(toInt(str(b, "agent_id")));
        String phone = str(b, "mobileNo");
        Agent other = phone == null ? null : data.agentByPhone(phone);
        if (other != null && other != a) throw refuse("Phone already registered");
        String pic = data.storeImage(str(b, "profile_pic"));
        String qr = data.storeImage(str(b, "payment_qr"));
        if (b.has("name")) a.name = str(b, "name");
        if (phone != null) a.phone = phone;
        if (b.has("email")) a.email = str(b, "email");
        if (b.has("shop")) a.agentShop = str(b, "shop");
        if (b.has("pincode")) a.pincode = str(b, "pincode");
        if (b.has("address")) a.address = str(b, "address");
        if (b.has("city")) a.city = str(b, "city");
        if (b.has("state")) a.state = str(b, "state");
        if (pic != null) a.profilePic = pic;
        if (qr != null) a.paymentQr = qr;
        return status("S", "Profile updated successfully");
    }

    private JsonObject updatePaymentQr(JsonObject b) {
        Agent a = agent(toInt(str(b, "agent_id")));
        String qr = data.storeImage(str(b, "payment_qr"));
        if (qr == null) throw refuse("Payment QR image is required");
        a.paymentQr = qr;
        return status("S", "Payment QR updated successfully");
    }

    private JsonObject profile(Integer agentId) {
        Agent a = agent(agentId);
        JsonObject p = obj("name", a.name, "phone", a.phone, "email", a.email, "agent_shop", a.agentShop,
                "pincode", a.pincode, "address", a.address, "city", a.city, "state", a.state,
                "lock_screen_number", a.lockScreenNumber, "distributor_name", a.distributorName,
                "distributor_phone", a.distributorPhone, "super_name", a.superName, "super_phone", a.superPhone,
                "payment_qr", fileUrl(a.paymentQr), "profile_pic", fileUrl(a.profilePic));
        for (String key : p.keySet()) if (p.get(key).isJsonNull()) p.addProperty(key, "");
        return obj("status", "S", "profile", p);
    }

    private JsonObject counts(Integer agentId) {
        Agent a = data.agent(agentId);
        if (a == null) throw new Fail(404, "Agent not found");
        int locked = 0, unlocked = 0, pending = 0, removed = 0, today = 0, used = 0;
        String todayText = LocalDate.now().toString();
        for (Device d : data.devices) {
            if (d.agentId != a.id) continue;
            used++;
            if ("Locked".equals(d.status)) locked++;
            else if ("U".equals(d.status)) unlocked++;
            else if ("Pending".equals(d.status)) pending++;
            else if ("Removed".equals(d.status)) removed++;
            if (todayText.equals(d.activatedOn)) today++;
        }
        return obj("total_device", used - removed, "active_device", locked + unlocked,
                "pending_device", pending, "locked_device", locked, "unlocked_device", unlocked,
                "removed_device", removed, "todays_activation", today, "total_key", a.totalKeys,
                "used_key", used, "available_key", a.totalKeys - used);
    }

    // ---- devices ----

    private JsonObject addDevice(JsonObject b) {
        Agent a = agent(toInt(str(b, "agent_id")));
        String imei = str(b, "imei"), imei2 = str(b, "second_imei");
        if (imei == null || imei.isEmpty()) throw refuse("IMEI is required");
        Set<String> taken = new HashSet<>();
        for (Device d : data.devices) taken.addAll(Arrays.asList(d.imei, d.secondImei));
        taken.removeAll(Arrays.asList(null, ""));
        if (taken.contains(imei) || taken.contains(imei2)) throw refuse("IMEI already in use by another device");
        Device d = new Device();
        d.id = data.nextDeviceId++;
        d.agentId = a.id;
        d.loanAccountNo = str(b, "loan_account_no");
        d.customer = str(b, "customer");
        d.phone = str(b, "phone");
        d.email = str(b, "email");
        d.imei = imei;
        d.secondImei = imei2;
        d.financeBy = "";
        d.status = "Pending";
        data.devices.add(d);
        return status("S", "Device registered successfully");
    }

    private JsonObject uploadSignature(JsonObject b) {
        Device d = device(toInt(str(b, "device_id")));
        String name = data.storeImage(str(b, "signature"));
        if (name == null) throw refuse("Signature is required");
        d.signature = name;
        return status("S", "Signature uploaded successfully");
    }

    private JsonObject setLockStatus(Device d, String status) {
        if (!"Locked".equals(status) && !"U".equals(status)) throw refuse("Status must be Locked or U");
        data.setStatus(d, status);
        return status("S", "Locked".equals(status) ? "Device locked" : "Device unlocked");
    }

    private JsonObject move(JsonObject b, String status, String message) {
        data.setStatus(device(toInt(str(b, "device_id"))), status);
        return status("S", message);
    }

    /** The dealer's devices with the given status, or all but the removed ones when status is null or empty. */
    private JsonObject devicesOf(Integer agentId, String status) {
        Agent a = agent(agentId);
        boolean any = status == null || status.isEmpty();
        List<Device> list = new ArrayList<>();
        for (Device d : data.devices) {
            if (d.agentId == a.id && (any ? !"Removed".equals(d.status) : status.equals(d.status))) list.add(d);
        }
        return listReply(devicesJson(list));
    }

    private JsonObject contact(Device d) {
        if (d.contactNo == null || d.contactNo.isEmpty()) throw refuse("Contact number not available");
        return obj("status", "S", "contact_no", d.contactNo);
    }

    private JsonObject location(Device d) {
        if (d.latitude == null || d.longitude == null) throw refuse("Location not available");
        return obj("status", "S", "latitude", d.latitude, "longitude", d.longitude);
    }

    private JsonArray devicesJson(List<Device> devices) {
        JsonArray list = new JsonArray();
        for (Device d : devices) {
            list.add(obj("id", d.id, "customer", d.customer, "phone", d.phone, "email", d.email, "imei", d.imei,
                    "second_imei", d.secondImei, "finance_by", d.financeBy, "status", d.status,
                    "loan_account_no", d.loanAccountNo, "loan_details", d.loan == null ? null : loanJson(d.loan)));
        }
        return list;
    }

    // ---- loans ----

    private JsonObject addLoan(JsonObject b) {
        Device d = device(toInt(str(b, "device_id")));
        if (d.loan != null) throw refuse("This device already has a loan");
        LocalDate start;
        try {
            start = LocalDate.parse(String.valueOf(str(b, "emi_start_date")));
        } catch (DateTimeParseException e) {
            throw refuse("emi_start_date must be yyyy-MM-dd");
        }
        data.attachLoan(d, readLoan(b), start, now());
        return status("S", "Loan details added successfully");
    }

    private JsonObject updateLoan(Loan l, JsonObject b) {
        if (l == null) throw refuse("Loan not found");
        Loan n = readLoan(b);
        if (!data.reschedule(l, n.emiAmount, n.noOfEmi)) throw refuse("Paid EMIs cannot be removed");
        l.loanNumber = n.loanNumber;
        l.financeBy = n.financeBy;
        l.productName = n.productName;
        l.loanAmount = n.loanAmount;
        l.productPrice = n.productPrice;
        l.downPayment = n.downPayment;
        l.processingFees = n.processingFees;
        if (n.adharFront != null) l.adharFront = n.adharFront;
        if (n.adharBack != null) l.adharBack = n.adharBack;
        if (n.userImage != null) l.userImage = n.userImage;
        l.updatedAt = now();
        data.device(l.deviceId).financeBy = l.financeBy;
        return status("S", "Loan updated successfully");
    }

    /** A new Loan holding the loan keys of b, with any images stored. Amounts may be numbers or strings. */
    private Loan readLoan(JsonObject b) {
        Loan l = new Loan();
        l.productPrice = number(b, "product_price");
        l.downPayment = number(b, "down_payment");
        l.processingFees = number(b, "processing_fees");
        l.emiAmount = number(b, "emi_amount");
        l.noOfEmi = number(b, "no_of_emi");
        l.loanAmount = String.valueOf(number(b, "loan_amount"));
        if (l.noOfEmi < 1) throw refuse("no_of_emi must be at least 1");
        l.loanNumber = str(b, "loan_number");
        l.financeBy = str(b, "finance_by");
        l.productName = str(b, "product_name");
        l.adharFront = data.storeImage(str(b, "adhar_front"));
        l.adharBack = data.storeImage(str(b, "adhar_back"));
        l.userImage = data.storeImage(str(b, "user_image"));
        return l;
    }

    private JsonObject payEmi(JsonObject b) {
        Emi e = data.emi(toInt(str(b, "emi_id")));
        if (e == null) throw refuse("EMI not found");
        e.status = "Paid";
        e.payMode = str(b, "pay_mode") == null ? "" : str(b, "pay_mode");
        return status("S", "EMI marked as paid");
    }

    private JsonObject loanJson(Loan l) {
        JsonArray emis = new JsonArray();
        for (Emi e : l.emis) {
            emis.add(obj("id", e.id, "emi_amount", String.valueOf(e.amount), "emi_date", e.date.format(EMI_DATE),
                    "status", e.status, "pay_mode", e.payMode));
        }
        return obj("id", l.id, "device_id", l.deviceId, "loan_number", l.loanNumber, "finance_by", l.financeBy,
                "product_price", l.productPrice, "down_payment", l.downPayment, "emi_amount", l.emiAmount,
                "no_of_emi", l.emis.size(), "processing_fees", l.processingFees, "created_at", l.createdAt,
                "updated_at", l.updatedAt, "loan_amount", l.loanAmount, "product_name", l.productName,
                "emis", emis, "adhar_front_url", fileUrl(l.adharFront), "adhar_back_url", fileUrl(l.adharBack),
                "user_image_url", fileUrl(l.userImage));
    }

    // ---- files and helpers ----

    private Reply file(String name) {
        byte[] bytes = data.files.get(name);
        if (bytes == null) throw new Fail(404, "Not found");
        return new Reply(200, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
    }

    private String fileUrl(String name) {
        return name == null ? "" : baseUrl() + "files/" + name;
    }

    private Agent agent(Integer id) {
        Agent a = data.agent(id);
        if (a == null) throw refuse("Agent not found");
        return a;
    }

    private Device device(Integer id) {
        Device d = data.device(id);
        if (d == null) throw refuse("Device not found");
        return d;
    }

    /** A refusal sent with HTTP 200, as the app reads the status from the body. */
    private static Fail refuse(String message) {
        return new Fail(200, message);
    }

    /** Builds a JSON object from key, value pairs; values are Strings, Numbers, JSON elements or null. */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject status(String status, String message) {
        return obj("status", status, "message", message);
    }

    private static JsonObject listReply(JsonArray list) {
        return obj("status", "S", "data", list);
    }

    private static Reply json(JsonObject o) {
        return json(200, o);
    }

    private static Reply json(int code, JsonObject o) {
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject body(byte[] raw) {
        try {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException e) {
            // answered below
        }
        throw new Fail(400, "Bad JSON");
    }

    /** A string value, or null when the key is missing or not a plain value. Numbers come back as their text. */
    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** A whole amount sent as a JSON number or string; refused when missing or not whole. */
    private static int number(JsonObject b, String key) {
        try {
            return new BigDecimal(str(b, key).trim()).intValueExact();
        } catch (RuntimeException e) {
            throw refuse("Invalid or missing " + key);
        }
    }

    private static Integer toInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The rest of path after prefix when it is one non-empty segment, else null. */
    private static String tail(String path, String prefix) {
        if (!path.startsWith(prefix)) return null;
        String rest = path.substring(prefix.length());
        return rest.isEmpty() || rest.contains("/") ? null : rest;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return q;
    }
}
