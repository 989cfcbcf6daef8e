/*
 * Stand-in for the fortune server, which cannot be reached from here (see README). It answers the
 * app's one API, GET /unsecalendar/unseResult210301_aos.asp, on this machine. Every answer is
 * computed from the request: the month grid for the asked month, the zodiac animal from the birth
 * year, the star sign from the birth date, scores and lotto numbers from a hash of the inputs, and
 * texts built from the inputs. Only the texts that the app fills with its replaceString carry the
 * {usernm} and {br} placeholders; the rows that it lists as they come carry none.
 */
package fortuneserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FortuneServer {
    public static final int PORT = 8886;
    private static HttpServer server;
    /** The raw query of every request answered, in order, as a server's access log keeps them. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();
    /** When a test sets it, every request is answered with this HTTP status and no body, as a failing server would. */
    public static volatile int errorStatus;

    static final String[] ANIMALS = {"쥐", "소", "호랑이", "토끼", "용", "뱀", "말", "양", "원숭이", "닭", "개", "돼지"};
    static final String[] STARS = {"물병자리", "물고기자리", "양자리", "황소자리", "쌍둥이자리", "게자리",
            "사자자리", "처녀자리", "천칭자리", "전갈자리", "사수자리", "염소자리"};
    /** First day of each star sign, as month * 100 + day, in STARS order. */
    static final int[] STAR_START = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1023, 1123, 1222};
    static final String[] CARDS = {"바보", "마법사", "여사제", "여황제", "황제", "교황", "연인", "전차", "용기", "은둔자",
            "운명의 수레바퀴", "정의", "거꾸로 매달린 남자", "죽음", "절제", "악마", "타워", "별", "달", "태양", "심판", "월드"};
    static final String[] MOODS = {"먹구름이 낀 듯 조심스러운", "비가 내리는 듯 차분히 지켜볼", "흐린 듯 무난한",
            "구름 사이로 해가 비치는", "맑은 바람이 부는", "햇살이 가득한", "운이 활짝 핀"};
    static final String[] SINSAL = {"역마살이 드는 날", "도화살이 비치는 날", "천을귀인이 돕는 날", "화개살이 머무는 날"};
    static final String[] TONES = {"서두르지 않으면 무난하게 흘러갑니다.", "작은 노력이 큰 결실로 이어집니다.",
            "뜻밖의 도움이 찾아옵니다.", "욕심을 줄이면 손해를 피할 수 있습니다.", "새로운 기회가 문을 두드립니다."};
    static final String[] ADVICE = {"가까운 사람의 말에 귀를 기울이세요.", "계획을 한 번 더 점검해 보세요.",
            "먼저 웃으며 다가가 보세요.", "무리한 약속은 피하세요.", "작은 일부터 차근차근 시작하세요."};
    static final int[] SCORES = {30, 45, 55, 65, 80, 95};
    static final String[] COLORS = {"#565656", "#ed97a7", "#d8b676", "#95c974", "#68cad3", "#82afce"};

    /** Starts the server once; when the port is already taken (a server from another class loader), does nothing. */
    public static synchronized void ensureStarted() throws IOException {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/unsecalendar/unseResult210301_aos.asp", FortuneServer::handle);
        server.start();
    }

    /** Stops the server started by ensureStarted, so that the app meets a server that is down. */
    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static void handle(HttpExchange exchange) throws IOException {
        requests.add(exchange.getRequestURI().getRawQuery());
        Object body = errorStatus != 0 ? null : answer(query(exchange.getRequestURI().getRawQuery()));
        byte[] bytes = body == null ? new byte[0] : new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(errorStatus != 0 ? errorStatus : body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new TreeMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** The answer for one request, or null (404) for an unknown bType. */
    static Object answer(Map<String, String> q) {
        String type = q.getOrDefault("bType", "");
        if (type.startsWith("A2")) return obj("tarotresult", tarot(type, q));
        switch (type) {
            case "B041": return month(q);
            case "A027": return obj("a027unseresult", a027(q));
            case "B030": return obj("b030unseresult", animal(q, "오늘"));
            case "B031": return obj("b031unseresult", animal(q, "이번 주"));
            case "B033": return obj("b033unseresult", b033(q));
            case "A103": return obj("a103unseresult", obj("arraydata", sections(q, "이달의 ",
                    "총운", "재물운", "애정운", "길일", "처방전", "건강운", "영업,거래,매매운")));
            case "B028": return b028(q);
            case "A101": return obj("a101unseresult", a101(q));
            case "A104": return obj("a104unseresult", a104(q));
            default: return null;
        }
    }

    static List<Object> month(Map<String, String> q) {
        int year = num(q, "dYear"), month = num(q, "dMonth");
        LocalDate first = LocalDate.of(year, month, 1);
        int lead = first.getDayOfWeek().getValue() % 7; // Sunday first
        int days = first.lengthOfMonth();
        List<Object> cells = new ArrayList<>();
        for (int i = 0; i < (lead + days + 6) / 7 * 7; i++) {
            int day = i - lead + 1;
            if (day < 1 || day > days) {
                cells.add(obj("year", year, "month", month, "day", 0, "daynum", "0", "sinsal", "", "intromini", ""));
                continue;
            }
            int daynum = 1 + pick(q, "day" + day, 7);
            String sinsal = pick(q, "sinsal" + day, 3) == 0 ? SINSAL[pick(q, "sinsalName" + day, SINSAL.length)] : "";
            String intro = month + "월 " + day + "일은 " + ANIMALS[animalOf(q)] + "띠에게 " + MOODS[daynum - 1] + " 하루입니다.";
            cells.add(obj("year", year, "month", month, "day", day, "daynum", String.valueOf(daynum),
                    "sinsal", sinsal, "intromini", intro));
        }
        return cells;
    }

    static Map<String, Object> a027(Map<String, String> q) {
        List<Object> lotto = new ArrayList<>();
        int[][] bands = {{1, 9}, {10, 19}, {20, 29}, {30, 39}, {40, 45}};
        List<Integer> numbers = new ArrayList<>();
        for (int[] band : bands) {
            int size = band[1] - band[0] + 1;
            int a = pick(q, "lotto" + band[0], size);
            numbers.add(band[0] + a);
            numbers.add(band[0] + (a + 1 + pick(q, "lotto2" + band[0], size - 1)) % size);
        }
        numbers.sort(null);
        for (int n : numbers) lotto.add(String.valueOf(n));
        List<Object> table = new ArrayList<>();
        String[][] lucky = {{"행운의 색", "빨강", "노랑", "초록", "파랑", "보라"}, {"행운의 숫자", "1", "3", "5", "7", "9"},
                {"행운의 방향", "동쪽", "서쪽", "남쪽", "북쪽", "중앙"}, {"행운의 시간", "아침", "점심", "오후", "저녁", "밤"}};
        for (String[] row : lucky) table.add(obj("subtitle", row[0], "cons", row[1 + pick(q, row[0], row.length - 1)]));
        return obj("arraydata", sections(q, "오늘의 ", "총론", "성공재물운", "러브애정운", "로또운", "성공연애전략",
                        "스킨십 전략", "상한가 전략운", "행운 UP"),
                "todayjisu", String.valueOf(40 + pick(q, "jisu", 60)), "lottonum", lotto, "upgradetable", table);
    }

    static Map<String, Object> animal(Map<String, String> q, String when) {
        int ttii = animalOf(q);
        List<Object> years = new ArrayList<>();
        for (int i = -2; i <= 2; i++) {
            int year = num(q, "bYear") + 12 * i;
            years.add(obj("year", String.valueOf(year), "cons", year + "년생은 " + TONES[pick(q, "year" + year, TONES.length)]));
        }
        return obj("intro", "{usernm}님은 " + ANIMALS[ttii] + "띠입니다.{br}" + when + " " + ANIMALS[ttii] + "띠의 흐름은 "
                + TONES[pick(q, "intro", TONES.length)], "ttii", String.valueOf(ttii), "unse", years);
    }

    static Map<String, Object> b033(Map<String, String> q) {
        int scode = starOf(q);
        List<Object> scores = new ArrayList<>();
        for (String topic : new String[]{"총운", "애정운", "금전운", "직장운", "건강운", "대인운"}) {
            int s = pick(q, topic, SCORES.length);
            scores.add(obj("subtitle", topic, "cons", String.valueOf(SCORES[s]), "fcolor", COLORS[s]));
        }
        return obj("name", STARS[scode], "intro", "{usernm}님의 별자리는 " + STARS[scode] + "입니다.{br}이번 주는 "
                + TONES[pick(q, "intro", TONES.length)], "scode", String.valueOf(scode), "unse", scores);
    }

    static Map<String, Object> b028(Map<String, String> q) {
        int scode = starOf(q);
        return obj("b028unseresult", obj("name", STARS[scode], "cons", "{usernm}님의 " + STARS[scode] + " 이달의 흐름은 "
                + TONES[pick(q, "cons", TONES.length)] + "{br}" + ADVICE[pick(q, "advice", ADVICE.length)], "scode", String.valueOf(scode)));
    }

    static Map<String, Object> a101(Map<String, String> q) {
        String[] words = {"#도약", "#결실", "#인연", "#변화", "#안정", "#배움", "#건강", "#여유"};
        List<Object> keywords = new ArrayList<>();
        for (int i = 0; i < 3; i++) keywords.add(words[(pick(q, "keyword", words.length) + i * 3) % words.length]);
        List<Object> monthunse = new ArrayList<>();
        for (String title : new String[]{"월별 재물운", "월별 애정운", "월별 건강운"}) {
            List<Object> months = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                int s = pick(q, title + m, SCORES.length);
                months.add(obj("dayscore", "운세지수 " + SCORES[s], "cons", m + "월의 " + title.substring(3) + "은 "
                        + TONES[pick(q, title + "tone" + m, TONES.length)], "fcolor", COLORS[s]));
            }
            monthunse.add(obj("title", title, "cons", months));
        }
        return obj("keyword", keywords, "arraydata", sections(q, q.get("unseYear") + "년 ", "운세 키워드", "총론", "재물운",
                "월별 재물운", "직장 사업운", "사업,승진,관운", "애정운", "월별 애정운", "건강운", "월별 건강운", "행운지수, 활용조언"),
                "monthunse", monthunse);
    }

    static Map<String, Object> a104(Map<String, String> q) {
        String year = q.get("unseYear") + "년";
        List<Object> intro = new ArrayList<>(), use = new ArrayList<>(), careful = new ArrayList<>(), months = new ArrayList<>();
        for (String s : new String[]{"총론", "상반기", "하반기"}) {
            // The app fills row 0 and lists the others; the particle follows the word (총론은, 상반기는).
            String who = intro.isEmpty() ? "{usernm}님의 " : "";
            intro.add(obj("subtitle", s, "cons", who + year + " " + s + (s.equals("총론") ? "은 " : "는 ") + TONES[pick(q, s, TONES.length)]));
        }
        for (String s : new String[]{"재물", "인간관계", "건강"})
            use.add(obj("subtitle", s, "cons", s + "에서는 " + ADVICE[pick(q, "use" + s, ADVICE.length)]));
        for (int i = 0; i < 3; i++) careful.add(ADVICE[(pick(q, "careful", ADVICE.length) + i) % ADVICE.length]);
        String[] topics = {"재물", "애정", "건강", "직장", "대인"};
        for (int m = 1; m <= 12; m++) {
            Map<String, Object> month = obj("subtitle0", m + "월", "cons0", "{usernm}님의 " + m + "월은{br}" + TONES[pick(q, "m" + m, TONES.length)]);
            for (int i = 0; i < topics.length; i++) {
                month.put("subtitle" + (i + 1), topics[i]);
                month.put("cons" + (i + 1), m + "월의 " + topics[i] + "운: " + ADVICE[pick(q, m + topics[i], ADVICE.length)]);
            }
            int good = 20 + pick(q, "good" + m, 80);
            month.putAll(obj("subtitle6", "길운", "cons6", String.valueOf(good), "subtitle7", "흉운", "cons7", String.valueOf(100 - good)));
            months.add(month);
        }
        return obj("intro", intro, "unse_use", use, "unse_careful", careful, "month", months);
    }

    static Map<String, Object> tarot(String type, Map<String, String> q) {
        List<String> names = new ArrayList<>();
        for (String n : q.getOrDefault("selectedNum", "0").split("!")) names.add(CARDS[Integer.parseInt(n)]);
        String topic;
        if (type.startsWith("A212") || type.startsWith("A214")) {
            topic = (type.startsWith("A212") ? "올해의 " : "이번 달의 ")
                    + new String[]{"전체 흐름", "재물운", "사업/학업운", "애정운", "건강운"}[Integer.parseInt(type.substring(4)) - 1];
        } else {
            topic = type.equals("A213") ? "오늘 하루" : type.equals("A205") ? "오늘의 애정운" : "상대의 속마음";
        }
        return obj("cons1", String.join(", ", names) + " 카드가 말하는 " + topic + ": " + TONES[pick(q, "tarot", TONES.length)],
                "cons2", names.get(0) + " 카드의 조언: " + ADVICE[pick(q, "advice", ADVICE.length)]);
    }

    /** One text section per topic, named with the given prefix. */
    static List<Object> sections(Map<String, String> q, String prefix, String... topics) {
        List<Object> list = new ArrayList<>();
        for (String topic : topics) {
            list.add(obj("cons", "{usernm}님의 " + prefix + topic + "{br}" + TONES[pick(q, topic, TONES.length)] + " "
                    + ADVICE[pick(q, topic + "advice", ADVICE.length)]));
        }
        return list;
    }

    static int animalOf(Map<String, String> q) {
        return Math.floorMod(num(q, "bYear") - 4, 12);
    }

    static int starOf(Map<String, String> q) {
        int date = num(q, "bMonth") * 100 + num(q, "bDay");
        for (int i = STAR_START.length - 1; i >= 0; i--) {
            if (date >= STAR_START[i]) return i;
        }
        return STARS.length - 1; // 1 Jan to 19 Jan
    }

    /** A number in 0..n-1 from a hash of the whole request and a salt, stable for the same inputs. */
    static int pick(Map<String, String> q, String salt, int n) {
        int h = (q.toString() + salt).hashCode();
        h ^= h >>> 16;
        h *= 0x45d9f3b;
        h ^= h >>> 16;
        return Math.floorMod(h, n);
    }

    static int num(Map<String, String> q, String key) {
        return Integer.parseInt(q.getOrDefault(key, "0"));
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }
}
