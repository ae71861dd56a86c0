// Stands in for the app's own server (the base address built from string resources), and for the
// Kakao local keyword search that the map screen calls. Every reply is computed from the data files
// in data/ beside this file and from the request; what the app sends is appended under data/received/.
// Run from the project root:  java stubs/server/Server.java [dataDir]   (listens on 127.10.25.10:1805)
// The app reads only the first line of each reply, so every reply is one line (UTF-8).

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * All data is loaded once at startup into the static lists and maps below, and request threads
 * only read them afterwards; the only writes go to files under data/received, and both writers
 * hold the class lock.
 */
public class Server {
    /**
     * Every 127.x.x.x address is loopback, so only programs on this machine can connect.
     */
    static final String HOST = "127.10.25.10";
    static final int PORT = 1805;
    /**
     * Compared with the exact percent-decoded path before any endpoint-name routing, so the
     * keyword search shares this port with the app's own endpoints.
     */
    static final String KAKAO_PATH = "/v2/local/search/keyword.json";
    /**
     * Every shop is given this same category, and kakao searches it too, so a query word found in
     * it matches every shop.
     */
    static final String CATEGORY = "가정,생활 > 복권,로또 > 로또판매점";
    static final int FIRST_SHOP_ROUND = 262;

    /**
     * One row of lotto645.csv: round, date, six main numbers from columns 2 to 7, bonus, total
     * sales, first prize per winner and the count of first-prize winners.
     */
    record Draw(int step, String date, int[] n, int bonus, long sales, long each, int winners) {}
    /**
     * group is sent as s_num; digits and bonus are read one character at a time, six each, and
     * each character is sent as a bare JSON number.
     */
    record Pension(int step, String date, int group, String digits, String bonus) {}
    /**
     * x is longitude and y latitude, the same roles that meters and the keyword search's x/y
     * parameters give them.
     */
    record Shop(int id, String name, String addr, String phone, double x, double y) {}
    /**
     * mode holds the label that load maps from the file's letter, and shop is looked up by id in
     * shops when the file is loaded.
     */
    record Win(int step, int grade, Shop shop, String mode) {}

    /** Sent as an HTTP error status: HttpURLConnection.getInputStream then throws in the app. */
    static final class Fail extends RuntimeException {
        final int code;
        /**
         * When set, this is sent as the whole reply; otherwise serve builds {"error": message}.
         */
        final String body;
        Fail(int code, String msg) { this(code, msg, null); }
        Fail(int code, String msg, String body) { super(msg); this.code = code; this.body = body; }
    }

    static Path data;
    /**
     * Lookups by step - 1 hold only if the file lists every round from 1 in order; stepInfo and
     * last() rely on that.
     */
    static final List<Draw> draws = new ArrayList<>();       // index = step - 1, oldest first
    static final List<Pension> pensions = new ArrayList<>(); // index = step - 1
    /**
     * Insertion order keeps the file's order, which is the order of keyword-search hits when no
     * x/y is given.
     */
    static final Map<Integer, Shop> shops = new LinkedHashMap<>();
    /**
     * Round to its first and second prizes; a round without a line in winners.txt has no entry and
     * is treated as having no winners.
     */
    static final Map<Integer, List<Win>> wins = new HashMap<>();

    public static void main(String[] args) throws IOException {
        // The data directory is the argument, else stubs/server/data when run from the project
        // root, else data when run beside this file.
        data = Path.of(args.length > 0 ? args[0]
                : Files.isDirectory(Path.of("stubs/server/data")) ? "stubs/server/data" : "data");
        // Loading before binding makes a malformed data file stop startup before anything listens.
        load();
        ServerSocket server = new ServerSocket(PORT, 50, InetAddress.getByName(HOST));
        System.out.println("stand-in server on http://" + HOST + ":" + PORT + "/ with " + draws.size()
                + " draws, " + pensions.size() + " pension draws, " + shops.size() + " shops; data " + data.toAbsolutePath());
        ExecutorService pool = Executors.newCachedThreadPool();
        while (true) {
            Socket socket = server.accept();
            // Each connection is served on its own pool thread, and the accept loop never ends.
            pool.execute(() -> serve(socket));
        }
    }

    // ---------------------------------------------------------------- data
    static List<String[]> rows(String file, String sep) throws IOException {
        List<String[]> out = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve(file), StandardCharsets.UTF_8)) {
            // Skips blank lines, # comments and the header rows that begin "round," or "id,".
            if (line.isBlank() || line.startsWith("#") || line.startsWith("round,") || line.startsWith("id,")) continue;
            // The -1 limit keeps trailing empty fields, so "a,b," gives three fields and the
            // column indexes stay fixed.
            out.add(line.split(sep, -1));
        }
        return out;
    }

    static void load() throws IOException {
        for (String[] c : rows("lotto645.csv", ",")) {
            int[] n = new int[6];
            for (int i = 0; i < 6; i++) n[i] = Integer.parseInt(c[2 + i]);
            draws.add(new Draw(Integer.parseInt(c[0]), c[1], n, Integer.parseInt(c[8]),
                    Long.parseLong(c[9]), Long.parseLong(c[10]), Integer.parseInt(c[11])));
        }
        for (String[] c : rows("pension720.csv", ","))
            pensions.add(new Pension(Integer.parseInt(c[0]), c[1], Integer.parseInt(c[2]), c[3], c[4]));
        for (String[] c : rows("shops.csv", ","))
            shops.put(Integer.parseInt(c[0]), new Shop(Integer.parseInt(c[0]), c[1], c[2], c[3],
                    Double.parseDouble(c[4]), Double.parseDouble(c[5])));
        Map<Character, String> modes = Map.of('A', "자동", 'M', "수동", 'S', "반자동");
        // Each line is round;first-prize entries;second-prize entries, with entries
        // "shopId:letter" separated by spaces; "1150;12:A 40:M;7:S" gives round 1150 two first
        // prizes (shop 12 automatic, shop 40 manual) and one second prize at shop 7.
        for (String[] c : rows("winners.txt", ";")) {
            int step = Integer.parseInt(c[0]);
            List<Win> list = new ArrayList<>();
            for (int grade = 1; grade <= 2; grade++)
                for (String e : c[grade].trim().split(" +")) {
                    // An empty grade field splits into one empty string, which is skipped here.
                    if (e.isEmpty()) continue;
                    String[] p = e.split(":");
                    list.add(new Win(step, grade, shops.get(Integer.parseInt(p[0])), modes.get(p[1].charAt(0))));
                }
            // A repeated round line replaces the earlier one.
            wins.put(step, list);
        }
    }

    /**
     * With no draws loaded this throws, and serve answers 500.
     */
    static Draw last() { return draws.get(draws.size() - 1); }

    /** The last n draws, newest first; n = 0 (or more than there are) gives all of them. */
    static List<Draw> recent(int n) {
        // With 1150 draws and n = 5 this copies rounds 1146 to 1150; copying first matters because
        // reversing the subList view would reverse draws itself.
        List<Draw> out = new ArrayList<>(draws.subList(n <= 0 || n >= draws.size() ? 0 : draws.size() - n, draws.size()));
        Collections.reverse(out);
        return out;
    }

    // ---------------------------------------------------------------- http
    /** One request: path percent-decoded as UTF-8 (raw UTF-8 bytes are taken as they come), query raw. */
    record Req(String method, String path, String query, Map<String, String> headers, byte[] body) {
        /**
         * Header names are stored lower-cased by serve, so the lookup lower-cases too.
         */
        String header(String name) { return headers.get(name.toLowerCase(Locale.ROOT)); }
    }

    /** A minimal HTTP/1.1 exchange, one request per connection; the JDK's HttpServer refuses raw UTF-8 paths. */
    static void serve(Socket socket) {
        try (socket; InputStream in = new BufferedInputStream(socket.getInputStream());
             OutputStream out = socket.getOutputStream()) {
            // A client that stalls for ten seconds makes a read throw, ending at the outer catch
            // without a reply.
            socket.setSoTimeout(10000);
            String[] line = readLine(in).split(" ");
            // A request line that does not split into method, target and version closes the
            // connection without a reply.
            if (line.length != 3) return;
            Map<String, String> headers = new HashMap<>();
            // Header lines without a colon, or beginning with one, are dropped; a repeated header
            // keeps its last value.
            for (String h; !(h = readLine(in)).isEmpty(); ) {
                int c = h.indexOf(':');
                if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
            }
            // No Content-Length means an empty body; a non-numeric one throws and ends at the
            // outer catch without a reply.
            int len = Integer.parseInt(headers.getOrDefault("content-length", "0"));
            byte[] body = in.readNBytes(len);
            // The path is split from the query at the first '?'. The path is decoded here, so
            // "%2F" becomes a slash before route splits it, while the query stays raw until
            // query() decodes it pair by pair.
            int qm = line[1].indexOf('?');
            Req req = new Req(line[0], decode(qm < 0 ? line[1] : line[1].substring(0, qm), false),
                    qm < 0 ? null : line[1].substring(qm + 1), headers, body);
            int code = 200;
            String reply;
            try {
                // An IOException from route, such as a missing version.txt, is not caught here; it
                // reaches the outer catch, and the client sees the connection close with no
                // response.
                reply = route(req);
            } catch (Fail f) {
                code = f.code;
                reply = f.body != null ? f.body : "{\"error\": " + q(f.getMessage()) + "}";
            } catch (RuntimeException e) {
                code = 500;
                reply = "{\"error\": " + q(String.valueOf(e)) + "}";
            }
            System.out.println(LocalDateTime.now().withNano(0) + " " + req.method + " " + req.path
                    + (req.query == null ? "" : "?" + req.query) + " -> " + code + " "
                    + (reply.length() > 100 ? reply.substring(0, 100) + "..." : reply));
            // The trailing newline ends the single line the app reads, and Content-Length counts
            // the UTF-8 bytes including it.
            byte[] bytes = (reply + "\n").getBytes(StandardCharsets.UTF_8);
            out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Error") + "\r\nContent-Type: application/json; charset=utf-8\r\n"
                    + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            // route refuses HEAD with 405, so this only keeps the body out of that error reply.
            if (!req.method.equals("HEAD")) out.write(bytes);
            out.flush();
        } catch (IOException | RuntimeException e) {
            System.out.println("connection error: " + e);
        }
    }

    /**
     * Reads byte by byte, so the body bytes that follow the headers stay in the stream for
     * readNBytes; bytes are collected raw and decoded as UTF-8, which keeps unescaped UTF-8 paths
     * intact. End of stream before a newline throws.
     */
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int ch; (ch = in.read()) != '\n'; ) {
            if (ch < 0) throw new IOException("connection closed");
            if (ch != '\r') b.write(ch);
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    /** Percent-decoding to UTF-8; in a query '+' is a space as well. */
    static String decode(String s, boolean plus) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] raw = s.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < raw.length; i++) {
            // Escapes are decoded as bytes, so a run of escapes rebuilds one multi-byte character;
            // a '%' without two hex digits after it, as in "100%", is kept as it stands.
            if (raw[i] == '%' && i + 2 < raw.length && Character.digit(raw[i + 1], 16) >= 0 && Character.digit(raw[i + 2], 16) >= 0) {
                b.write(Character.digit(raw[i + 1], 16) * 16 + Character.digit(raw[i + 2], 16));
                i += 2;
            } else b.write(plus && raw[i] == '+' ? ' ' : raw[i]);
        }
        return b.toString(StandardCharsets.UTF_8);
    }

    /**
     * The first path segment is the endpoint name and everything after the first slash is its
     * argument, so "/GetStepInfo/1150" gives name GetStepInfo and argument "1150".
     */
    static String route(Req ex) throws IOException {
        String path = ex.path;
        if (path.equals(KAKAO_PATH)) return kakao(ex);
        String p = path.startsWith("/") ? path.substring(1) : path;
        int slash = p.indexOf('/');
        String name = slash < 0 ? p : p.substring(0, slash), arg = slash < 0 ? "" : p.substring(slash + 1);
        boolean post = name.equals("TokenSelect") || name.equals("ResultInfo");
        String method = ex.method;
        // Only TokenSelect and ResultInfo take POST; every other endpoint takes only GET, so HEAD
        // and other methods get 405.
        if (!method.equals(post ? "POST" : "GET")) throw new Fail(405, "method " + method);
        if (post || Set.of("VersionCheck", "GetLastWinningInfo", "GetWinningHistory", "GetTodayNumber",
                "AIRecentGroupList", "AIRecentGroupList2", "Recent5Num").contains(name)) {
            // These endpoints reject any argument, so "/VersionCheck/x" is a 404. The others reach
            // round, count, combo or storeWins, which reject an empty argument.
            if (!arg.isEmpty()) throw new Fail(404, name + " takes no argument");
        }
        switch (name) {
            case "VersionCheck": return versionCheck();
            case "TokenSelect": return tokenSelect(ex);
            case "ResultInfo": return resultInfo(ex);
            case "GetLastWinningInfo": return lastWinning();
            // Every loaded draw, newest first.
            case "GetWinningHistory": return wrap(recent(0), d -> "\"num1\": " + d.n[0] + nums(d, 1) + ", \"bonus\": " + d.bonus);
            case "GetStepInfo": return stepInfo(round(arg));
            case "GetStepInfo_720": return stepInfo720(round(arg));
            case "GetResultWin": return resultWin(combo(arg));
            // The score goes out as a quoted string with one decimal place, as does SetNLP2's.
            case "SetNLP": return "{\"result\": \"" + score(frequencyScore(combo(arg))) + "\"}";
            case "SetNLP2": return "{\"result\": \"" + score(patternScore(combo(arg))) + "\"}";
            case "GetTodayNumber": return todayNumber(ex);
            case "AIRecentGroupList": return "[" + join(hotNumbers(), ", ") + "]";
            case "AIRecentGroupList2": return "[" + join(overdueNumbers(), ", ") + "]";
            // Not wrapped in brackets: the distinct numbers of the last five draws, ascending,
            // joined by commas.
            case "Recent5Num": return join(recentNumbers(5), ",");
            case "GetStatEvenOdd": return wrap(recent(count(arg)), d -> {
                int odd = (int) Arrays.stream(d.n).filter(v -> v % 2 == 1).count();
                return "\"num1\": " + d.n[0] + nums(d, 1) + ", \"odd\": " + odd + ", \"even\": " + (6 - odd);
            });
            case "GetStatNumCnt": return numberCount(count(arg), true);
            case "GetStatNumCntNoBonus": return numberCount(count(arg), false);
            // "share" is each number's tens digit and "remainder" its ones digit, so 37 gives 3
            // and 7.
            case "GetStatSumOfDigit1": return wrap(recent(count(arg)), d -> digits(d, "share", 10, true));
            case "GetStatSumOfDigit2": return wrap(recent(count(arg)), d -> digits(d, "remainder", 10, false));
            // front sums the first three numbers as stored in the file, and behind the last three.
            case "GetStatSumOfGroup": return wrap(recent(count(arg)), d -> "\"num1\": " + d.n[0] + nums(d, 1)
                    + ", \"front\": " + (d.n[0] + d.n[1] + d.n[2]) + ", \"behind\": " + (d.n[3] + d.n[4] + d.n[5]));
            case "GetStatSumOfNum": return wrap(recent(count(arg)), d -> "\"num1\": " + d.n[0] + nums(d, 1)
                    + ", \"total\": " + Arrays.stream(d.n).sum());
            case "GetWinningStoreInfo": return winningStores(round(arg));
            // The raw argument can itself hold slashes, because only the first slash separates the
            // name.
            case "StoreWinningInfo": return storeWins(arg);
            default: throw new Fail(404, "no endpoint " + name);
        }
    }

    // ---------------------------------------------------------------- argument parsing
    static int round(String arg) {
        // At most six digits keeps parseInt from overflowing; rounds past the last drawn one are
        // left to the caller.
        if (!arg.matches("\\d{1,6}")) throw new Fail(404, "bad round " + arg);
        int r = Integer.parseInt(arg);
        if (r < 1) throw new Fail(404, "bad round " + arg);
        return r;
    }

    static int count(String arg) {
        // Zero is allowed and means every draw, through recent.
        if (!arg.matches("\\d{1,6}")) throw new Fail(404, "bad count " + arg);
        return Integer.parseInt(arg);
    }

    /** Twelve digits, six two-digit numbers 1..45, all different. */
    static int[] combo(String arg) {
        // "010203040506" gives 1, 2, 3, 4, 5, 6.
        if (!arg.matches("\\d{12}")) throw new Fail(404, "need 12 digits: " + arg);
        int[] c = new int[6];
        for (int i = 0; i < 6; i++) c[i] = Integer.parseInt(arg.substring(2 * i, 2 * i + 2));
        if (Arrays.stream(c).anyMatch(v -> v < 1 || v > 45) || Arrays.stream(c).distinct().count() != 6)
            throw new Fail(404, "need six different numbers 1-45: " + arg);
        // Sorted, because patternScore's run feature compares neighbouring numbers.
        Arrays.sort(c);
        return c;
    }

    // ---------------------------------------------------------------- replies
    static String q(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            switch (ch) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default: if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch)); else b.append(ch);
            }
        }
        return b.append('"').toString();
    }

    static String join(Collection<Integer> c, String sep) {
        return c.stream().map(String::valueOf).collect(Collectors.joining(sep));
    }

    /**
     * With from = 1 this emits num2 to num6 each behind a comma, after callers have written num1
     * themselves.
     */
    static String nums(Draw d, int from) {
        StringBuilder b = new StringBuilder();
        for (int i = from; i < 6; i++) b.append(", \"num").append(i + 1).append("\": ").append(d.n[i]);
        return b.toString();
    }

    /** {"result": [{"step": 1150, ...}, ...]}: the app strips `{"result": ` and turns `}]}` into `}]`. */
    static String wrap(List<Draw> list, Function<Draw, String> fields) {
        return "{\"result\": [" + list.stream().map(d -> "{\"step\": " + d.step + ", " + fields.apply(d) + "}")
                .collect(Collectors.joining(", ")) + "]}";
    }

    /**
     * For 7, 13, 24, 31, 38, 45, the quotient form gives 0, 1, 2, 3, 3, 4 (total 13) and the
     * remainder form 7, 3, 4, 1, 8, 5 (total 28).
     */
    static String digits(Draw d, String key, int base, boolean quotient) {
        StringBuilder b = new StringBuilder();
        int total = 0;
        for (int i = 0; i < 6; i++) {
            int v = quotient ? d.n[i] / base : d.n[i] % base;
            total += v;
            b.append(i == 0 ? "" : ", ").append('"').append(key).append(i + 1).append("\": ").append(v);
        }
        return b.append(", \"total\": ").append(total).toString();
    }

    /**
     * version.txt is read on each request, so edits take effect without a restart. Lines are
     * key=value; repeated content lines are joined with newlines, which q turns into \n so the
     * reply stays on one line, and a later duplicate key overrides an earlier one.
     */
    static String versionCheck() throws IOException {
        Map<String, String> v = new HashMap<>();
        List<String> content = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve("version.txt"), StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            if (line.startsWith("#") || eq < 0) continue;
            String k = line.substring(0, eq).trim(), val = line.substring(eq + 1).trim();
            if (k.equals("content")) content.add(val); else v.put(k, val);
        }
        if (!v.containsKey("version") || !v.containsKey("date")) throw new Fail(500, "version.txt lacks version or date");
        return "{\"version\": " + q(v.get("version")) + ", \"content\": " + q(String.join("\n", content))
                + ", \"date\": " + q(v.get("date")) + "}";
    }

    static String lastWinning() {
        Draw d = last();
        return "{\"step_date\": " + q(d.date) + ", \"step\": " + d.step + ", \"num1\": " + d.n[0] + nums(d, 1)
                + ", \"bonusnum\": " + d.bonus + ", \"totSellamnt\": " + d.sales + ", \"firstWinamnt\": " + d.each
                + ", \"firstPrzwnerCo\": " + d.winners + "}";
    }

    /**
     * Sent with status 200 for a round beyond the last one loaded.
     */
    static final String NOT_DRAWN = "{\"result\": \"Not Information\"}";

    static String stepInfo(int r) {
        // Round 0 never gets here because round rejects it, so r - 1 is a valid index.
        if (r > draws.size()) return NOT_DRAWN;
        Draw d = draws.get(r - 1);
        return "{\"step_date\": " + q(d.date) + ", \"step\": " + d.step + ", \"num1\": " + d.n[0] + nums(d, 1)
                + ", \"bonusnum\": " + d.bonus + "}";
    }

    static String stepInfo720(int r) {
        if (r > pensions.size()) return NOT_DRAWN;
        Pension p = pensions.get(r - 1);
        StringBuilder b = new StringBuilder("{\"step_date\": " + q(p.date) + ", \"step\": " + p.step + ", \"s_num\": " + p.group);
        // A digits or bonus string shorter than six characters makes charAt throw, and serve
        // answers 500.
        for (int i = 0; i < 6; i++) b.append(", \"num").append(i + 1).append("\": ").append(p.digits.charAt(i));
        for (int i = 0; i < 6; i++) b.append(", \"bonus_num").append(i + 1).append("\": ").append(p.bonus.charAt(i));
        return b.append('}').toString();
    }

    /** 1: six match, 2: five and the bonus, 3: five, 4: four, 5: three, 0: no prize. */
    static int rank(int[] c, Draw d) {
        int hit = 0;
        // Counts matches against the six main numbers only; the bonus matters only at five
        // matches, so five matches plus the bonus give 2.
        for (int v : c) for (int w : d.n) if (v == w) hit++;
        boolean bonus = Arrays.stream(c).anyMatch(v -> v == d.bonus);
        return hit == 6 ? 1 : hit == 5 ? (bonus ? 2 : 3) : hit == 4 ? 4 : hit == 3 ? 5 : 0;
    }

    /** Items are compact and start with "step", so the app's text strip of `{"result": ` leaves them alone. */
    static String resultWin(int[] c) {
        StringBuilder b = new StringBuilder("{\"result\": [");
        boolean first = true;
        for (Draw d : recent(0)) {
            int r = rank(c, d);
            if (r == 0) continue;
            String lst = "[" + Arrays.stream(d.n).mapToObj(String::valueOf).collect(Collectors.joining(", ")) + "]";
            // step, result and bonus go out as strings, and total_lst as a quoted text such as
            // "[1, 2, 3, 4, 5, 6]". Only draws with a prize are listed, and a combination with
            // none gives {"result": []}.
            b.append(first ? "" : ",").append("{\"step\":\"").append(d.step).append("\",\"step_date\":").append(q(d.date))
                    .append(",\"result\":\"").append(r).append("\",\"total_lst\":").append(q(lst))
                    .append(",\"bonus\":\"").append(d.bonus).append("\"}");
            first = false;
        }
        return b.append("]}").toString();
    }

    /**
     * Indexed by number 1 to 45, with slot 0 unused; withBonus also counts each draw's bonus.
     */
    static int[] counts(List<Draw> list, boolean withBonus) {
        int[] c = new int[46];
        for (Draw d : list) {
            for (int v : d.n) c[v]++;
            if (withBonus) c[d.bonus]++;
        }
        return c;
    }

    static String numberCount(int n, boolean withBonus) {
        int[] c = counts(recent(n), withBonus);
        StringBuilder b = new StringBuilder("{\"NumberCount\": {");
        // Keys are the quoted numbers "1" to "45"; a count of 0 covers every draw.
        for (int i = 1; i <= 45; i++) b.append(i == 1 ? "" : ", ").append('"').append(i).append("\": ").append(c[i]);
        return b.append("}}").toString();
    }

    /**
     * Locale.ROOT keeps the decimal point a '.', and the clamp turns 120 into "99.9" and -5 into
     * "1.0".
     */
    static String score(double s) { return String.format(Locale.ROOT, "%.1f", Math.max(1.0, Math.min(99.9, s))); }

    /** SetNLP: where the six numbers' all-time frequencies sit between the six rarest and the six commonest. */
    static double frequencyScore(int[] c) {
        int[] cnt = counts(draws, false);
        int[] sorted = Arrays.copyOfRange(cnt, 1, 46);
        Arrays.sort(sorted);
        int min = 0, max = 0, s = 0;
        for (int i = 0; i < 6; i++) { min += sorted[i]; max += sorted[44 - i]; }
        for (int v : c) s += cnt[v];
        // With the six rarest summing 600, the six commonest 700 and the combination 660, this
        // gives 10 + 89.9 × 60 / 100 = 63.94, sent as "63.9". Math.max(1, ...) avoids dividing by
        // zero when all counts are equal, which gives 10.
        return 10 + 89.9 * (s - min) / Math.max(1, max - min);
    }

    /** SetNLP2: how common the combination's shape (odd count, low count, sum band, runs, decades) was in past draws. */
    static double patternScore(int[] c) {
        List<Function<int[], Integer>> features = List.of(
                a -> (int) Arrays.stream(a).filter(v -> v % 2 == 1).count(),
                a -> (int) Arrays.stream(a).filter(v -> v <= 22).count(),
                a -> Arrays.stream(a).sum() / 20,
                a -> { int r = 0; for (int i = 1; i < 6; i++) if (a[i] == a[i - 1] + 1) r++; return r; },
                a -> (int) Arrays.stream(a).map(v -> v / 10).distinct().count());
        double total = 0;
        for (Function<int[], Integer> f : features) {
            Map<Integer, Integer> hist = new HashMap<>();
            for (Draw d : draws) hist.merge(f.apply(d.n), 1, Integer::sum);
            // Each feature adds the share of past draws in the combination's bucket, relative to
            // the fullest bucket; an odd count seen in 400 draws, against 420 for the most common
            // odd count, adds 0.952. The sum feature groups sums into bands of 20, so a sum of 138
            // falls in band 6. With no draws loaded, Collections.max throws and serve answers 500.
            total += (double) hist.getOrDefault(f.apply(c), 0) / Collections.max(hist.values());
        }
        return 100 * total / features.size();
    }

    /** Six numbers for the day (Asia/Seoul, or ?date=YYYY-MM-DD), drawn with weights from the last 100 draws. */
    static String todayNumber(Req ex) {
        // A date that does not parse as YYYY-MM-DD gives 404.
        String qd = query(ex).get("date");
        LocalDate day;
        try {
            day = qd != null ? LocalDate.parse(qd) : LocalDate.now(ZoneId.of("Asia/Seoul"));
        } catch (RuntimeException e) {
            throw new Fail(404, "bad date " + qd);
        }
        // The seed depends only on the day, so every request for the same day gets the same
        // numbers as long as the data does not change.
        Random rnd = new Random(day.toEpochDay() * 7919 + 645);
        int[] w = counts(recent(100), false);
        TreeSet<Integer> pick = new TreeSet<>();
        while (pick.size() < 6) {
            int total = 0;
            // Each weight is the number's count in the last 100 draws plus 2, so numbers not drawn
            // there can still be picked; picked numbers leave the total, so there are no repeats.
            for (int i = 1; i <= 45; i++) if (!pick.contains(i)) total += w[i] + 2;
            int r = rnd.nextInt(total);
            for (int i = 1; i <= 45; i++) {
                if (pick.contains(i)) continue;
                // Walks the weights until the random value goes negative: with weights 7, 5, 2 and
                // r = 9, it goes 9 - 7 = 2, then 2 - 5 = -3, so the second number is picked.
                r -= w[i] + 2;
                if (r < 0) { pick.add(i); break; }
            }
        }
        StringBuilder b = new StringBuilder("{\"date\": " + q(day.toString()));
        int i = 1;
        // The TreeSet yields the six numbers in ascending order as num1 to num6.
        for (int v : pick) b.append(", \"num").append(i++).append("\": ").append(v);
        return b.append('}').toString();
    }

    /** AIRecentGroupList: the 15 numbers drawn most often in the last 30 rounds (ties: more recent first). */
    static List<Integer> hotNumbers() {
        int[] c = counts(recent(30), false);
        int[] lastSeen = lastSeen();
        return top(Comparator.<Integer>comparingInt(v -> -c[v]).thenComparingInt(v -> -lastSeen[v]));
    }

    /** AIRecentGroupList2: the 15 numbers that have waited longest since they were last drawn. */
    static List<Integer> overdueNumbers() {
        int[] lastSeen = lastSeen();
        // A number never drawn has lastSeen 0 and so comes first; ties go to the smaller number.
        return top(Comparator.<Integer>comparingInt(v -> lastSeen[v]).thenComparingInt(v -> v));
    }

    static int[] lastSeen() {
        int[] s = new int[46];
        // Draws run oldest first, so later rounds overwrite earlier ones and each slot ends with
        // the latest round that drew the number among its main six, or 0 if none did.
        for (Draw d : draws) for (int v : d.n) s[v] = d.step;
        return s;
    }

    static List<Integer> top(Comparator<Integer> order) {
        List<Integer> all = new ArrayList<>();
        for (int i = 1; i <= 45; i++) all.add(i);
        all.sort(order);
        // Keeps the first 15 in the given order, then sorts them ascending, so the reply lists
        // numbers, not ranks.
        List<Integer> out = new ArrayList<>(all.subList(0, 15));
        Collections.sort(out);
        return out;
    }

    static List<Integer> recentNumbers(int n) {
        TreeSet<Integer> s = new TreeSet<>();
        // The distinct main numbers of the last n draws, ascending; n = 0 takes every draw.
        for (Draw d : recent(n)) for (int v : d.n) s.add(v);
        return new ArrayList<>(s);
    }

    static String winningStores(int r) {
        // Unlike GetStepInfo, a round not yet drawn is a 404 here; a drawn round with no
        // winners.txt line gives an empty list.
        if (r > draws.size()) throw new Fail(404, "round " + r + " not drawn");
        List<Win> list = wins.getOrDefault(r, List.of());
        return "{\"result\": [" + list.stream().map(w -> "{\"step\": \"" + w.step + "\", \"grade\": \"" + w.grade
                + "\", \"Name\": " + q(w.shop.name) + ", \"Addr\": " + q(w.shop.addr) + ", \"Mode\": " + q(w.mode) + "}")
                .collect(Collectors.joining(", ")) + "]}";
    }

    /** The shop's prize history by name (the app sends spaces as '_'); an unknown shop has none. */
    static String storeWins(String arg) {
        // The argument has already been percent-decoded by serve; underscores become spaces, and
        // the name must then equal a shop's name exactly.
        String name = arg.replace('_', ' ').trim();
        if (name.isEmpty()) throw new Fail(404, "no shop name");
        int[] g = new int[3];
        // Counts over every round, indexed by grade; a shop with two first prizes and one second
        // prize gives "1등 2회, 2등 1회".
        for (List<Win> list : wins.values()) for (Win w : list) if (w.shop.name.equals(name)) g[w.grade]++;
        return "{\"result\": " + q("1등 " + g[1] + "회, 2등 " + g[2] + "회") + "}";
    }

    // ---------------------------------------------------------------- posts
    static String readBody(Req ex, Charset cs) {
        return new String(ex.body, cs).trim();
    }

    /**
     * Static synchronized, so concurrent posts append whole lines one at a time; the received
     * directory is created on first use.
     */
    static synchronized void append(String file, String line) throws IOException {
        Path dir = data.resolve("received");
        Files.createDirectories(dir);
        Files.writeString(dir.resolve(file), line + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /**
     * Group 1 is the token's raw text between quotes, backslash escapes included and not undone.
     */
    static final Pattern TOKEN = Pattern.compile("\"token\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    /** Body {"token":"..."} in EUC-KR. Known tokens answer "Already", new ones are recorded. */
    static String tokenSelect(Req ex) throws IOException {
        Matcher m = TOKEN.matcher(readBody(ex, Charset.forName("EUC-KR")));
        if (!m.find() || m.group(1).isBlank()) throw new Fail(400, "no token");
        String token = m.group(1);
        // The duplicate check and the append share the class lock, which append takes again
        // reentrantly, so two concurrent posts of the same new token cannot both be inserted.
        synchronized (Server.class) {
            Path f = data.resolve("received/tokens.txt");
            // A token is known when a stored line ends with a tab followed by the token, matching
            // the timestamp-tab-token lines written below.
            if (Files.exists(f) && Files.readAllLines(f).stream().anyMatch(l -> l.endsWith("\t" + token)))
                return "{\"result\": [\"Already\"]}";
            append("tokens.txt", LocalDateTime.now().withNano(0) + "\t" + token);
        }
        return "{\"result\": [\"Inserted\"]}";
    }

    /** Body: the generator report, a JSON object in EUC-KR; it is kept as one line. */
    static String resultInfo(Req ex) throws IOException {
        String body = readBody(ex, Charset.forName("EUC-KR"));
        // Only the outer braces and the two key names are checked; the JSON is not parsed.
        if (!body.startsWith("{") || !body.endsWith("}") || !body.contains("\"unique\"") || !body.contains("\"create_result\""))
            throw new Fail(400, "not a result report");
        // Newlines become spaces so each report stays on one line of reports.txt.
        append("reports.txt", LocalDateTime.now().withNano(0) + "\t" + body.replace("\n", " "));
        return "{\"result\": [\"OK\"]}";
    }

    // ---------------------------------------------------------------- Kakao-style keyword search
    static Map<String, String> query(Req ex) {
        Map<String, String> m = new HashMap<>();
        String raw = ex.query;
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            // Both sides are decoded with '+' as a space, so "query=a+b&x=127.0" gives query "a b"
            // and x "127.0"; pairs without '=' or with an empty key are dropped, and a repeated
            // key keeps its last value.
            if (eq > 0) m.put(decode(kv.substring(0, eq), true), decode(kv.substring(eq + 1), true));
        }
        return m;
    }

    static Fail kakaoError(int code, String type, String msg) {
        // Gives a Kakao-style error body in place of the {"error": ...} reply.
        return new Fail(code, msg, "{\"errorType\": " + q(type) + ", \"message\": " + q(msg) + "}");
    }

    static double param(Map<String, String> p, String key, double def, double lo, double hi) {
        String v = p.get(key);
        if (v == null) return def;
        try {
            double d = Double.parseDouble(v);
            // "NaN" parses, but every comparison with it is false, so it falls through to the 400
            // like any other out-of-range value.
            if (d >= lo && d <= hi) return d;
        } catch (NumberFormatException ignored) { }
        throw kakaoError(400, "InvalidArgument", key + " is invalid");
    }

    static double meters(double x1, double y1, double x2, double y2) {
        double r = 6371000, p1 = Math.toRadians(y1), p2 = Math.toRadians(y2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(x2 - x1) / 2), 2);
        // Haversine distance on a sphere of radius 6371 km; 0.01 degree of latitude comes to about
        // 1112 m.
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Shops whose name, address or category hold every word of query, within radius of x/y, nearest first. */
    static String kakao(Req ex) {
        if (!ex.method.equals("GET")) throw new Fail(405, "method " + ex.method);
        String auth = ex.header("Authorization");
        // Only the "KakaoAK " prefix and a non-empty key are checked; any key is accepted.
        if (auth == null || !auth.startsWith("KakaoAK ") || auth.length() <= 8)
            throw kakaoError(401, "AccessDeniedError", "cannot find Authorization : KakaoAK header");
        Map<String, String> p = query(ex);
        String query = p.getOrDefault("query", "").trim();
        if (query.isEmpty()) throw kakaoError(400, "MissingParameter", "query parameter required");
        boolean at = p.containsKey("x") || p.containsKey("y");
        // x and y are range-checked before the pairing check, so an out-of-range x is reported as
        // InvalidArgument even when y is missing.
        double x = param(p, "x", 0, -180, 180), y = param(p, "y", 0, -90, 90);
        if (at && (!p.containsKey("x") || !p.containsKey("y"))) throw kakaoError(400, "MissingParameter", "x and y go together");
        double radius = param(p, "radius", 20000, 0, 20000);
        // Fractional page and size values are truncated, so page 2.7 becomes 2.
        int page = (int) param(p, "page", 1, 1, 45), size = (int) param(p, "size", 15, 1, 15);
        String[] words = query.split("\\s+");
        List<Shop> hits = new ArrayList<>();
        for (Shop s : shops.values()) {
            String text = s.name + " " + s.addr + " " + CATEGORY;
            // Every query word must appear as a substring of the name, address or category;
            // without x/y there is no distance filter.
            if (Arrays.stream(words).allMatch(text::contains) && (!at || meters(x, y, s.x, s.y) <= radius)) hits.add(s);
        }
        if (at) hits.sort(Comparator.comparingDouble(s -> meters(x, y, s.x, s.y)));
        // Page 2 with size 15 takes hits 15 to 29; a page past the end gives empty documents with
        // is_end true.
        int from = Math.min(hits.size(), (page - 1) * size), to = Math.min(hits.size(), from + size);
        String docs = hits.subList(from, to).stream().map(s -> "{\"id\": \"" + s.id + "\", \"place_name\": " + q(s.name)
                + ", \"category_name\": " + q(CATEGORY) + ", \"category_group_code\": \"\", \"category_group_name\": \"\""
                + ", \"phone\": " + q(s.phone) + ", \"address_name\": " + q(s.addr) + ", \"road_address_name\": " + q(s.addr)
                + ", \"x\": \"" + s.x + "\", \"y\": \"" + s.y + "\", \"place_url\": \"\", \"distance\": \""
                + (at ? String.valueOf(Math.round(meters(x, y, s.x, s.y))) : "") + "\"}").collect(Collectors.joining(", "));
        // pageable_count is capped at 45 pages of size each, matching the page limit; distance is
        // an empty string when no x/y was given.
        return "{\"meta\": {\"total_count\": " + hits.size() + ", \"pageable_count\": " + Math.min(hits.size(), 45 * size)
                + ", \"is_end\": " + (to >= hits.size()) + "}, \"documents\": [" + docs + "]}";
    }
}
