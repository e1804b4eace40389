// A stand-in for the dealer's real API server, used by the tests and the start: this file holds
// its in-memory data (dealers, devices, loans with their EMI schedules, videos, stored images),
// read from stubs/seed.json, whose keys are the snake_case names of the fields below. Fields
// marked transient exist only while the server runs. Callers synchronize on the StubData object.
package com.sylanex.dealerapp.stub;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StubData {

    static final class Agent {
        Integer id;
        String name, phone, password, agentShop, email, address, city, state, pincode;
        String lockScreenNumber, distributorName, distributorPhone, superName, superPhone;
        int totalKeys;
        /** Stored image names, served under files/. */
        transient String profilePic, paymentQr;
    }

    static final class Device {
        Integer id;
        int agentId;
        String customer, phone, email, imei, secondImei, loanAccountNo, financeBy;
        /** "Locked", "U" (unlocked), "Pending" or "Removed". */
        String status;
        String contactNo, latitude, longitude;
        /** yyyy-MM-dd, set when the device is first locked or unlocked. */
        String activatedOn;
        Loan loan;
        transient String signature;
    }

    static final class Loan {
        Integer id;
        String loanNumber, financeBy, productName, loanAmount;
        int productPrice, downPayment, processingFees, emiAmount, noOfEmi;
        /** Seed only: the first EMI date (yyyy-MM-dd) and how many EMIs are already paid. */
        String emiStartDate;
        int paidEmis;
        transient int deviceId;
        transient String createdAt, updatedAt, adharFront, adharBack, userImage;
        transient List<Emi> emis = new ArrayList<>();
    }

    static final class Emi {
        int id, amount;
        LocalDate date;
        String status = "Unpaid", payMode = "";
    }

    List<Agent> agents;
    List<Device> devices;
    /** Installation videos, each with a title and a link. */
    JsonArray videos;
    /** Stored images by name. */
    transient Map<String, byte[]> files = new HashMap<>();
    /** Next ids to hand out; the server assigns dealer and device ids itself. */
    transient int nextAgentId = 1, nextDeviceId = 1;
    private transient int nextLoan = 1, nextEmi = 1, nextFile = 1;

    /** Reads the seed (and sign-up bodies) into the classes above: agentShop from "agent_shop" etc. */
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    static StubData load(Path seedFile) throws IOException {
        StubData s = GSON.fromJson(Files.readString(seedFile, StandardCharsets.UTF_8), StubData.class);
        s.init();
        return s;
    }

    /** Hands out ids after the seeded ones and builds the seeded loans' EMI schedules. */
    private void init() {
        for (Agent a : agents) nextAgentId = Math.max(nextAgentId, a.id + 1);
        for (Device d : devices) nextDeviceId = Math.max(nextDeviceId, d.id + 1);
        for (Device d : devices) {
            Loan l = d.loan;
            if (l == null) continue;
            l.emis = new ArrayList<>();
            attachLoan(d, l, LocalDate.parse(l.emiStartDate), StubServer.now());
            for (int i = 0; i < l.paidEmis && i < l.emis.size(); i++) {
                l.emis.get(i).status = "Paid";
                l.emis.get(i).payMode = "cash";
            }
        }
    }

    Agent agent(Integer id) {
        return agents.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    Agent agentByPhone(String phone) {
        return agents.stream().filter(a -> a.phone.equals(phone)).findFirst().orElse(null);
    }

    Device device(Integer id) {
        return devices.stream().filter(d -> d.id.equals(id)).findFirst().orElse(null);
    }

    Loan loan(Integer id) {
        for (Device d : devices) if (d.loan != null && d.loan.id.equals(id)) return d.loan;
        return null;
    }

    Emi emi(Integer id) {
        for (Device d : devices) {
            if (d.loan == null) continue;
            for (Emi e : d.loan.emis) if (id != null && e.id == id) return e;
        }
        return null;
    }

    /** Gives the loan an id and a schedule of noOfEmi monthly EMIs starting on start. */
    void attachLoan(Device d, Loan l, LocalDate start, String now) {
        l.id = nextLoan++;
        l.deviceId = d.id;
        l.createdAt = now;
        l.updatedAt = now;
        for (int i = 0; i < l.noOfEmi; i++) l.emis.add(newEmi(l.emiAmount, start.plusMonths(i)));
        d.loan = l;
        d.financeBy = l.financeBy;
    }

    /**
     * Sets the amount of every unpaid EMI and brings the schedule to count entries: new unpaid
     * EMIs go monthly after the last one, and unpaid EMIs are removed from the end. Returns false,
     * changing nothing, if that would need removing paid EMIs.
     */
    boolean reschedule(Loan l, int amount, int count) {
        int unpaid = 0;
        for (Emi e : l.emis) if (!"Paid".equals(e.status)) unpaid++;
        if (l.emis.size() - count > unpaid) return false;
        for (Emi e : l.emis) if (!"Paid".equals(e.status)) e.amount = amount;
        for (int i = l.emis.size() - 1; i >= 0 && l.emis.size() > count; i--) {
            if (!"Paid".equals(l.emis.get(i).status)) l.emis.remove(i);
        }
        while (l.emis.size() < count) {
            LocalDate last = l.emis.isEmpty() ? LocalDate.now() : l.emis.get(l.emis.size() - 1).date;
            l.emis.add(newEmi(amount, last.plusMonths(1)));
        }
        l.emiAmount = amount;
        l.noOfEmi = count;
        return true;
    }

    private Emi newEmi(int amount, LocalDate date) {
        Emi e = new Emi();
        e.id = nextEmi++;
        e.amount = amount;
        e.date = date;
        return e;
    }

    /** Stores a status; the first move to "Locked" or "U" records today as the activation date. */
    void setStatus(Device d, String status) {
        if (d.activatedOn == null && ("Locked".equals(status) || "U".equals(status))) {
            d.activatedOn = LocalDate.now().toString();
        }
        d.status = status;
    }

    /**
     * Decodes a Base64 image (line breaks allowed) and stores it. Returns its name, or null when
     * base64 is null or empty. Throws IllegalArgumentException for text that is not Base64.
     */
    String storeImage(String base64) {
        if (base64 == null || base64.trim().isEmpty()) return null;
        byte[] bytes = Base64.getMimeDecoder().decode(base64.trim());
        boolean png = bytes.length > 3 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N';
        String name = "img" + (nextFile++) + (png ? ".png" : ".jpg");
        files.put(name, bytes);
        return name;
    }
}
