// Stand-in server endpoints of the coin wallet (wallet/*, gitiumOut/*): accounts, keystores and private
// keys, assets, balances, transfers checked against the wallet password, trends, contacts and Gitium
// exports. Every answer is computed from WalletState and the request.
package server;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import server.StandInServer.Fail;
import server.StandInServer.Req;
import server.WalletState.Account;
import server.WalletState.Token;
import server.WalletState.Transfer;

final class WalletEndpoints {

    /** The app's page size (AppPref.pageSize). */
    static final int PAGE = 10;
    private static final long DAY = 24 * 3600 * 1000L;
    private static final int KDF_ROUNDS = 4096;

    private WalletEndpoints() {
    }

    /** The users and sessions every part shares: a wallet belongs to the signed-in user. */
    private static State shared;

    static void register(StandInServer s) {
        shared = s.state;
        WalletState w = s.state.wallet;

        s.register("wallet/createWalletAccount", req -> {
            String pwd = req.require("pwd");
            Account a = w.create(customer(req), WalletState.newPrivateKey(), req.str("name"), pwd, req.str("pwdTips"));
            return wallet(w, a);
        });
        s.register("wallet/myAccountList", req -> {
            List<Account> all = w.of(customer(req));
            int start = Math.max(0, req.integer("startNo", 0));
            List<Object> out = new ArrayList<>();
            for (int i = start; i < all.size() && i < start + PAGE; i++) {
                out.add(wallet(w, all.get(i)));
            }
            return out;
        });
        s.register("wallet/myAccountListWithBalance", req -> {
            List<Object> out = new ArrayList<>();
            for (Account a : w.of(customer(req))) {
                out.add(wallet(w, a));
            }
            return out;
        });
        s.register("wallet/getEthBalance", req -> {
            String contract = req.str("contractAddress");
            if (w.token(contract) == null) {
                throw new Fail("unknown token");
            }
            return plain(w.balance(req.require("address"), contract));
        });
        s.register("wallet/updateWalletName", req -> {
            Account a = mine(w, req, req.require("id"));
            a.name = req.require("name");
            return wallet(w, a);
        });
        s.register("wallet/updateWalletPwd", req -> {
            Account a = mine(w, req, req.require("id"));
            checkPassword(a, req.str("oldpwd"));
            a.pwd = req.require("newpwd");
            return wallet(w, a);
        });
        s.register("wallet/deleteWallet", req -> {
            Account a = mine(w, req, req.require("id"));
            checkPassword(a, req.str("pwd"));
            synchronized (w) {
                w.accounts.remove(a.id);
            }
            return a.id;
        });
        s.register("wallet/exportPrivateKey", req -> {
            Account a = mineByAddress(w, req);
            checkPassword(a, req.str("pwd"));
            return WalletState.privateKeyHex(a.privateKey);
        });
        s.register("wallet/getKeyStor", req -> {
            Account a = mineByAddress(w, req);
            checkPassword(a, req.str("pwd"));
            return keystore(a.privateKey, a.address, a.pwd);
        });
        s.register("wallet/importPrivateKey", req -> {
            BigInteger d = WalletState.parsePrivateKey(req.require("privateKey"));
            if (d == null) {
                throw new Fail("invalid private key");
            }
            return wallet(w, importKey(w, customer(req), d, req.str("name"), req.require("pwd")));
        });
        s.register("wallet/importKeyStore", req -> {
            String password = req.require("password");
            BigInteger d = openKeystore(req.require("keyStore"), password);
            return wallet(w, importKey(w, customer(req), d, req.str("name"), password));
        });
        s.register("wallet/getCurrencyList", req -> {
            Account a = mine(w, req, req.require("walletId"));
            List<Object> out = new ArrayList<>();
            for (Token t : w.tokens) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("currency", t.currency);
                m.put("image", "");
                m.put("isOwn", a.assets.contains(t.contractAddress) ? 1 : 0);
                m.put("contractAddress", t.contractAddress);
                m.put("symbol", t.symbol);
                out.add(m);
            }
            return out;
        });
        s.register("wallet/changeCurrency", req -> {
            Account a = mine(w, req, req.require("walletId"));
            Token t = w.token(req.str("contractAddress"));
            if (t == null) {
                throw new Fail("unknown token");
            }
            if (t.contractAddress.equals(WalletState.ETH)) {
                throw new Fail("ETH cannot be removed");
            }
            if ("1".equals(req.str("status"))) {
                a.assets.add(t.contractAddress);
            } else {
                a.assets.remove(t.contractAddress);
            }
            return t.contractAddress;
        });
        s.register("wallet/transferAccounts", req -> transfer(w, req));
        s.register("wallet/getTransferList", req -> {
            String address = req.require("address");
            String contract = req.str("contractAddress");
            int before = req.integer("moreId", Integer.MAX_VALUE);
            List<Object> out = new ArrayList<>();
            synchronized (w) {
                for (int i = w.transfers.size() - 1; i >= 0 && out.size() < PAGE; i--) {
                    Transfer t = w.transfers.get(i);
                    boolean in = t.to.equalsIgnoreCase(address);
                    if (t.id < before && t.contractAddress.equalsIgnoreCase(contract) && (in || t.from.equalsIgnoreCase(address))) {
                        out.add(transferJson(t, in));
                    }
                }
            }
            return out;
        });
        s.register("wallet/getTrend", req -> {
            Account a = mine(w, req, req.require("walletId"));
            String contract = req.str("contractAddress");
            Token t = w.token(contract);
            if (t == null) {
                throw new Fail("unknown token");
            }
            // One point per UTC day of the last seven: the balance at the end of that day.
            long today = System.currentTimeMillis() / DAY * DAY;
            List<Object> out = new ArrayList<>();
            synchronized (w) {
                for (int k = 6; k >= 0; k--) {
                    long day = today - k * DAY;
                    BigDecimal balance = w.balance(a.address, contract);
                    for (Transfer x : w.transfers) {
                        if (x.time >= day + DAY) {
                            balance = balance.subtract(change(x, a.address, contract));
                        }
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("balance", balance.floatValue());
                    m.put("rate", t.rate);
                    m.put("createDate", day);
                    out.add(m);
                }
            }
            return out;
        });
        s.register("wallet/contactsList", req -> {
            List<String> friends = w.contacts.getOrDefault(customer(req), new ArrayList<>());
            int start = Math.max(0, req.integer("startNo", 0));
            List<Object> out = new ArrayList<>();
            for (int i = start; i < friends.size() && out.size() < PAGE; i++) {
                State.User f = shared.users.get(friends.get(i));
                if (f == null) {
                    continue;
                }
                List<Object> wallets = new ArrayList<>();
                for (Account a : w.of(f.id)) {
                    wallets.add(wallet(w, a));
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("friendNickName", f.nickname);
                m.put("friendAvatar", f.avatar);
                m.put("walletList", wallets);
                out.add(m);
            }
            return out;
        });
        s.register("gitiumOut/gitiumOut", req -> {
            int amount = req.integer("balance", 0);
            String address = req.str("receiveAddress");
            if (amount <= 0) {
                throw new Fail("invalid amount");
            }
            if (address.length() != 90) {
                throw new Fail("invalid address");
            }
            WalletState.GimExport g = new WalletState.GimExport(String.valueOf(amount), System.currentTimeMillis(), address);
            synchronized (w) {
                w.gimExports.computeIfAbsent(customer(req), k -> new ArrayList<>()).add(0, g);
            }
            return g;
        });
        s.register("gitiumOut/selectGitiumOutListByPage", req -> {
            List<WalletState.GimExport> all = w.gimExports.getOrDefault(customer(req), new ArrayList<>());
            int start = Math.max(0, req.integer("startNo", 0));
            synchronized (w) {
                return new ArrayList<>(all.subList(Math.min(start, all.size()), Math.min(start + PAGE, all.size())));
            }
        });
    }

    /** Checks and makes a transfer; a wrong password, a bad amount or too small a balance is refused. */
    private static Object transfer(WalletState w, Req req) {
        Account a = mineByAddress(w, req);
        checkPassword(a, req.str("pwd"));
        String contract = req.str("contractAddress");
        if (w.token(contract) == null) {
            throw new Fail("unknown token");
        }
        String to = req.require("toAddress");
        if (!to.matches("0x[0-9a-fA-F]{40}")) {
            throw new Fail("invalid address");
        }
        BigDecimal value = decimal(req.str("balance"));
        if (value == null || value.signum() <= 0) {
            throw new Fail("invalid amount");
        }
        // The miner fee: the chosen price in ether, or gas * gas price (gwei).
        BigDecimal fee;
        if (!req.str("minerPrice").isEmpty()) {
            fee = decimal(req.str("minerPrice"));
        } else {
            BigDecimal gas = decimal(req.str("gas"));
            BigDecimal price = decimal(req.str("gasPrice"));
            fee = gas == null || price == null ? null : gas.multiply(price).movePointLeft(9);
        }
        if (fee == null || fee.signum() < 0) {
            throw new Fail("invalid fee");
        }
        synchronized (w) {
            boolean eth = contract.equals(WalletState.ETH);
            BigDecimal ethNeeded = eth ? value.add(fee) : fee;
            if (w.balance(a.address, WalletState.ETH).compareTo(ethNeeded) < 0
                    || (!eth && w.balance(a.address, contract).compareTo(value) < 0)) {
                throw new Fail("insufficient balance");
            }
            return transferJson(w.move(a.address, to, contract, value, fee), false);
        }
    }

    private static BigDecimal change(Transfer x, String address, String contract) {
        BigDecimal c = BigDecimal.ZERO;
        if (x.contractAddress.equalsIgnoreCase(contract)) {
            if (x.to.equalsIgnoreCase(address)) {
                c = c.add(x.value);
            }
            if (x.from.equalsIgnoreCase(address)) {
                c = c.subtract(x.value);
            }
        }
        if (contract.equals(WalletState.ETH) && x.from.equalsIgnoreCase(address)) {
            c = c.subtract(x.minerCost);
        }
        return c;
    }

    private static Map<String, Object> transferJson(Transfer t, boolean incoming) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("fromAccount", t.from);
        m.put("toAccount", t.to);
        m.put("minerCost", plain(t.minerCost));
        m.put("valueEth", plain(t.value));
        m.put("hash", t.hash);
        m.put("blockNumber", t.blockNumber);
        m.put("blockDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t.time)));
        m.put("address", incoming ? t.from : t.to);
        m.put("status", incoming ? 1 : 2);
        m.put("blockDateFromat", new SimpleDateFormat("MM-dd HH:mm").format(new Date(t.time)));
        return m;
    }

    private static Map<String, Object> wallet(WalletState w, Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("address", a.address);
        m.put("name", a.name);
        m.put("balance", w.balance(a.address, WalletState.ETH).floatValue());
        return m;
    }

    private static String customer(Req req) {
        return shared.user(req).id;
    }

    private static Account importKey(WalletState w, String customerId, BigInteger d, String name, String pwd) {
        synchronized (w) {
            Account a = w.byAddress(WalletState.addressOf(d));
            if (a != null && !a.customerId.equals(customerId)) {
                throw new Fail("wallet belongs to another user");
            }
            if (a != null) {
                // Importing a wallet again resets its password (and its name when one is given).
                a.pwd = pwd;
                if (!name.isEmpty()) {
                    a.name = name;
                }
                return a;
            }
            return w.create(customerId, d, name, pwd, "");
        }
    }

    private static Account mine(WalletState w, Req req, String id) {
        Account a = w.accounts.get(id);
        if (a == null || !a.customerId.equals(customer(req))) {
            throw new Fail("no such wallet");
        }
        return a;
    }

    private static Account mineByAddress(WalletState w, Req req) {
        Account a = w.byAddress(req.require("address"));
        if (a == null || !a.customerId.equals(customer(req))) {
            throw new Fail("no such wallet");
        }
        return a;
    }

    private static void checkPassword(Account a, String pwd) {
        if (!a.pwd.equals(pwd)) {
            throw new Fail("wrong password");
        }
    }

    private static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim(), MathContext.DECIMAL64);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String plain(BigDecimal b) {
        return b.signum() == 0 ? "0" : b.stripTrailingZeros().toPlainString();
    }

    // Web3 secret storage v3 with pbkdf2 and aes-128-ctr.

    static String keystore(BigInteger d, String address, String password) throws Exception {
        SecureRandom r = new SecureRandom();
        byte[] salt = new byte[32];
        byte[] iv = new byte[16];
        r.nextBytes(salt);
        r.nextBytes(iv);
        byte[] dk = derive(password, salt, KDF_ROUNDS);
        byte[] cipherText = ctr(Cipher.ENCRYPT_MODE, dk, iv, WalletState.unhex(WalletState.privateKeyHex(d)));
        JsonObject kdf = new JsonObject();
        kdf.addProperty("c", KDF_ROUNDS);
        kdf.addProperty("dklen", 32);
        kdf.addProperty("prf", "hmac-sha256");
        kdf.addProperty("salt", WalletState.hex(salt));
        JsonObject params = new JsonObject();
        params.addProperty("iv", WalletState.hex(iv));
        JsonObject crypto = new JsonObject();
        crypto.addProperty("cipher", "aes-128-ctr");
        crypto.addProperty("ciphertext", WalletState.hex(cipherText));
        crypto.add("cipherparams", params);
        crypto.addProperty("kdf", "pbkdf2");
        crypto.add("kdfparams", kdf);
        crypto.addProperty("mac", WalletState.hex(mac(dk, cipherText)));
        JsonObject ks = new JsonObject();
        ks.addProperty("address", address.substring(2));
        ks.add("crypto", crypto);
        ks.addProperty("id", UUID.randomUUID().toString());
        ks.addProperty("version", 3);
        return ks.toString();
    }

    static BigInteger openKeystore(String text, String password) throws Exception {
        JsonObject crypto;
        byte[] salt;
        byte[] iv;
        byte[] cipherText;
        byte[] mac;
        int rounds;
        try {
            JsonObject ks = JsonParser.parseString(text).getAsJsonObject();
            crypto = ks.has("crypto") ? ks.getAsJsonObject("crypto") : ks.getAsJsonObject("Crypto");
            JsonObject kdf = crypto.getAsJsonObject("kdfparams");
            // Only pbkdf2 keystores are opened here. The Web3 secret storage v3 format also
            // defines scrypt, and such a file is refused with "unsupported keystore" even when its
            // password is right.
            if (!"pbkdf2".equals(crypto.get("kdf").getAsString())) {
                throw new Fail("unsupported keystore");
            }
            salt = WalletState.unhex(kdf.get("salt").getAsString());
            rounds = kdf.get("c").getAsInt();
            iv = WalletState.unhex(crypto.getAsJsonObject("cipherparams").get("iv").getAsString());
            cipherText = WalletState.unhex(crypto.get("ciphertext").getAsString());
            mac = WalletState.unhex(crypto.get("mac").getAsString());
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw new Fail("invalid keystore");
        }
        byte[] dk = derive(password, salt, rounds);
        if (!Arrays.equals(mac, mac(dk, cipherText))) {
            throw new Fail("wrong password");
        }
        BigInteger d = WalletState.parsePrivateKey(WalletState.hex(ctr(Cipher.DECRYPT_MODE, dk, iv, cipherText)));
        if (d == null) {
            throw new Fail("invalid keystore");
        }
        return d;
    }

    private static byte[] derive(String password, byte[] salt, int rounds) throws Exception {
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, rounds, 256);
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
    }

    private static byte[] ctr(int mode, byte[] dk, byte[] iv, byte[] in) throws Exception {
        Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
        c.init(mode, new SecretKeySpec(Arrays.copyOfRange(dk, 0, 16), "AES"), new IvParameterSpec(iv));
        return c.doFinal(in);
    }

    private static byte[] mac(byte[] dk, byte[] cipherText) {
        byte[] in = new byte[16 + cipherText.length];
        System.arraycopy(dk, 16, in, 0, 16);
        System.arraycopy(cipherText, 0, in, 16, cipherText.length);
        return WalletState.keccak(in);
    }
}
