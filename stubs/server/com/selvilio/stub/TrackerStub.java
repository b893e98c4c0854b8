// A stand-in for the time-tracking web server the app talks to, for tests and local runs.
// JDK only, state in memory. Run alone: java stubs/server/com/selvilio/stub/TrackerStub.java --port 8080
package com.selvilio.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

public class TrackerStub {
    public static final long DAILY_QUOTA = 8 * 60 * 60 * 1000L;

    public static final class Account {
        public final long id;
        public final String login, password, name, email;

        Account(long id, String login, String password, String name, String email) {
            this.id = id; this.login = login; this.password = password; this.name = name; this.email = email;
        }
    }

    public static final class Item {
        public final long id;
        public final String name, description;

        Item(long id, String name, String description) {
            this.id = id; this.name = name; this.description = description;
        }
    }

    public static final class TimeEntry {
        public final long id, userId, projectId, taskId, start, finish;
        public final String note;

        TimeEntry(long id, long userId, long projectId, long taskId, long start, long finish, String note) {
            this.id = id; this.userId = userId; this.projectId = projectId; this.taskId = taskId;
            this.start = start; this.finish = finish; this.note = note;
        }

        LocalDate day() { return Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault()).toLocalDate(); }
    }

    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) { super(message); this.code = code; }
    }

    private final Map<Long, Account> users = new TreeMap<>();
    private final Map<Long, Item> projects = new TreeMap<>(), tasks = new TreeMap<>();
    private final Map<Long, TimeEntry> records = new TreeMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;
    private String realm, realmUser, realmPassword;
    private HttpServer server;

    public synchronized void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::exchange);
        server.start();
    }

    public synchronized int port() { return server.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Requires Basic credentials user/password on every request; a null realm turns it off. */
    public synchronized void setRealm(String realm, String user, String password) {
        this.realm = realm; realmUser = user; realmPassword = password;
    }

    public synchronized long addUser(String login, String password, String name, String email) {
        long id = nextId++;
        users.put(id, new Account(id, login, password, name, email));
        return id;
    }

    public synchronized long addProject(String name, String description) {
        long id = nextId++;
        projects.put(id, new Item(id, name, description));
        return id;
    }

    public synchronized long addTask(String name, String description) {
        long id = nextId++;
        tasks.put(id, new Item(id, name, description));
        return id;
    }

    public synchronized long addRecord(String userLogin, long projectId, long taskId, long startMs, long finishMs, String note) {
        Account user = user(userLogin);
        if (user == null) throw new IllegalArgumentException("Unknown user " + userLogin);
        return save(user, 0, projectId, taskId, startMs, finishMs, note).id;
    }

    /** The user's records, sorted by start. */
    public synchronized List<TimeEntry> records(String userLogin) {
        Account user = user(userLogin);
        return user == null ? new ArrayList<>() : select(r -> r.userId == user.id);
    }

    public synchronized Account user(String login) {
        for (Account a : users.values()) if (a.login.equals(login)) return a;
        return null;
    }

    private TimeEntry save(Account user, long id, long projectId, long taskId, long start, long finish, String note) {
        if (id != 0) {
            TimeEntry old = records.get(id);
            if (old == null || old.userId != user.id) throw new HttpError(404, "Not found");
        }
        if (!projects.containsKey(projectId)) throw new HttpError(400, "Unknown project");
        if (!tasks.containsKey(taskId)) throw new HttpError(400, "Unknown task");
        if (finish <= start) throw new HttpError(400, "Finish must be after start");
        TimeEntry r = new TimeEntry(id == 0 ? nextId++ : id, user.id, projectId, taskId, start, finish, note == null ? "" : note);
        records.put(r.id, r);
        return r;
    }

    private List<TimeEntry> select(Predicate<TimeEntry> filter) {
        List<TimeEntry> list = new ArrayList<>();
        for (TimeEntry r : records.values()) if (filter.test(r)) list.add(r);
        list.sort((a, b) -> a.start != b.start ? Long.compare(a.start, b.start) : Long.compare(a.id, b.id));
        return list;
    }

    private static long sum(List<TimeEntry> list) {
        long total = 0;
        for (TimeEntry r : list) total += r.finish - r.start;
        return total;
    }

    private void exchange(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8", body;
        try {
            Object[] answer = answer(ex);
            body = (String) answer[0];
            if (answer.length > 1) type = (String) answer[1];
            if (body == null) code = 204;
        } catch (HttpError e) {
            code = e.code;
            body = "{\"error\":" + str(e.getMessage()) + "}";
        } catch (RuntimeException e) {
            code = 500;
            body = "{\"error\":" + str(String.valueOf(e)) + "}";
        }
        if (body == null) {
            ex.sendResponseHeaders(code, -1);
        } else {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(code, bytes.length);
            ex.getResponseBody().write(bytes);
        }
        ex.close();
    }

    private synchronized Object[] answer(HttpExchange ex) throws IOException {
        if (realm != null) {
            String auth = ex.getRequestHeaders().getFirst("Authorization"), expected = realmUser + ":" + realmPassword;
            String given = null;
            if (auth != null && auth.startsWith("Basic ")) {
                try {
                    given = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException ignored) {
                }
            }
            if (!expected.equals(given)) {
                ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"" + realm + "\"");
                throw new HttpError(401, "Authentication required");
            }
        }
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        if (method.equals("POST")) parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String call = method + " " + path;
        if (call.equals("POST login")) {
            for (Account a : users.values()) {
                if (a.login.equals(params.get("login")) && a.password.equals(params.get("password"))) {
                    byte[] token = new byte[16];
                    random.nextBytes(token);
                    String session = String.format("%032x", new java.math.BigInteger(1, token));
                    sessions.put(session, a.id);
                    ex.getResponseHeaders().add("Set-Cookie", "session=" + session + "; Path=/");
                    return new Object[]{json(a)};
                }
            }
            throw new HttpError(400, "Wrong login or password");
        }
        if (call.equals("GET help")) return new Object[]{help(), "text/html; charset=utf-8"};
        Account user = sessionUser(ex);
        if (user == null) throw new HttpError(403, "Not signed in");
        switch (call) {
            case "GET profile":
                return new Object[]{json(user)};
            case "POST profile": {
                String name = text(params, "name"), email = text(params, "email"), login = text(params, "login");
                String password = params.getOrDefault("password", "");
                if (name.isEmpty()) throw new HttpError(400, "Name is required");
                if (email.isEmpty()) throw new HttpError(400, "Email is required");
                if (login.isEmpty()) throw new HttpError(400, "Login is required");
                Account other = user(login);
                if (other != null && other.id != user.id) throw new HttpError(400, "Login is already taken");
                Account changed = new Account(user.id, login, password.isEmpty() ? user.password : password, name, email);
                users.put(user.id, changed);
                return new Object[]{json(changed)};
            }
            case "GET time": {
                LocalDate date = date(params, "date");
                LocalDate monday = date.with(DayOfWeek.MONDAY), sunday = monday.plusDays(6);
                List<TimeEntry> day = select(r -> r.userId == user.id && r.day().equals(date));
                long weekly = sum(select(r -> r.userId == user.id && !r.day().isBefore(monday) && !r.day().isAfter(sunday)));
                long monthly = sum(select(r -> r.userId == user.id && r.day().getYear() == date.getYear() && r.day().getMonth() == date.getMonth()));
                int workDays = 0;
                for (LocalDate d = date.withDayOfMonth(1); !d.isAfter(date); d = d.plusDays(1)) {
                    if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) workDays++;
                }
                String totals = "{\"daily\":" + sum(day) + ",\"weekly\":" + weekly + ",\"monthly\":" + monthly
                        + ",\"balance\":" + (monthly - DAILY_QUOTA * workDays) + "}";
                return new Object[]{"{\"records\":" + json(day) + ",\"totals\":" + totals + "}"};
            }
            case "POST time":
                return new Object[]{json(save(user, number(params, "id", 0), number(params, "project", -1),
                        number(params, "task", -1), number(params, "start", -1), number(params, "finish", -1), params.get("note")))};
            case "GET projects":
                return new Object[]{items(projects)};
            case "GET tasks":
                return new Object[]{items(tasks)};
            case "GET users": {
                StringBuilder sb = new StringBuilder("[");
                for (Account a : users.values()) sb.append(sb.length() > 1 ? "," : "").append(json(a));
                return new Object[]{sb.append("]").toString()};
            }
            case "GET report": {
                LocalDate from = date(params, "start"), to = date(params, "finish");
                long project = number(params, "project", 0), task = number(params, "task", 0);
                List<TimeEntry> list = select(r -> r.userId == user.id && !r.day().isBefore(from) && !r.day().isAfter(to)
                        && (project == 0 || r.projectId == project) && (task == 0 || r.taskId == task));
                return new Object[]{"{\"records\":" + json(list) + ",\"total\":" + sum(list) + "}"};
            }
            default:
                if (method.equals("DELETE") && path.startsWith("time/")) {
                    TimeEntry r = records.get(parseLong(path.substring(5)));
                    if (r == null || r.userId != user.id) throw new HttpError(404, "Not found");
                    records.remove(r.id);
                    return new Object[]{null};
                }
                throw new HttpError(404, "Not found");
        }
    }

    private Account sessionUser(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String header : cookies) {
            for (String cookie : header.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("session") && sessions.containsKey(kv[1])) return users.get(sessions.get(kv[1]));
            }
        }
        return null;
    }

    private String help() {
        return "<html><head><meta charset=\"utf-8\"><title>Help</title></head><body><h1>Work time tracker</h1>"
                + "<p>Record the time you work on a project's task: pick the day, add a record with its project, task, "
                + "start, finish and a note, or use the timer to record while you work.</p>"
                + "<p>Totals show the day, the week (Monday to Sunday) and the month. The balance is the month's total "
                + "less " + DAILY_QUOTA / 3_600_000 + " hours for each working day (Monday to Friday) up to the day shown.</p>"
                + "<p>Reports list your records between two days, optionally for one project or task, with their total.</p>"
                + "<p>This server knows " + projects.size() + " projects and " + tasks.size() + " tasks.</p></body></html>";
    }

    private static void parse(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static String text(Map<String, String> params, String name) {
        return params.getOrDefault(name, "").trim();
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "Not a number: " + s);
        }
    }

    private static long number(Map<String, String> params, String name, long absent) {
        String s = params.get(name);
        if (s == null || s.isEmpty()) {
            if (absent < 0) throw new HttpError(400, "Missing " + name);
            return absent;
        }
        return parseLong(s);
    }

    private static LocalDate date(Map<String, String> params, String name) {
        String s = params.get(name);
        if (s == null) throw new HttpError(400, "Missing " + name);
        try {
            return LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            throw new HttpError(400, "Not a date (yyyy-MM-dd): " + s);
        }
    }

    private static String str(String s) {
        if (s == null) return "null";
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c == '\n') sb.append("\\n");
            else if (c == '\r') sb.append("\\r");
            else if (c == '\t') sb.append("\\t");
            else if (c < 0x20 || c == 0x2028 || c == 0x2029) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    private static String json(Account a) {
        return "{\"id\":" + a.id + ",\"login\":" + str(a.login) + ",\"name\":" + str(a.name) + ",\"email\":" + str(a.email) + "}";
    }

    private static String json(Item i) {
        return "{\"id\":" + i.id + ",\"name\":" + str(i.name) + ",\"description\":" + str(i.description) + "}";
    }

    private String json(TimeEntry r) {
        return "{\"id\":" + r.id + ",\"project\":" + json(projects.get(r.projectId)) + ",\"task\":" + json(tasks.get(r.taskId))
                + ",\"start\":" + r.start + ",\"finish\":" + r.finish + ",\"note\":" + str(r.note) + "}";
    }

    private String json(List<TimeEntry> list) {
        StringBuilder sb = new StringBuilder("[");
        for (TimeEntry r : list) sb.append(sb.length() > 1 ? "," : "").append(json(r));
        return sb.append("]").toString();
    }

    private static String items(Map<Long, Item> map) {
        StringBuilder sb = new StringBuilder("[");
        for (Item i : map.values()) sb.append(sb.length() > 1 ? "," : "").append(json(i));
        return sb.append("]").toString();
    }

    public static void main(String[] args) {
        int port = 8080;
        String realm = null, realmUser = null, realmPassword = null;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--realm": realm = args[i + 1]; break;
                case "--realm-user": realmUser = args[i + 1]; break;
                case "--realm-password": realmPassword = args[i + 1]; break;
                default: throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        TrackerStub stub = new TrackerStub();
        stub.addUser("admin", "admin", "Admin", "admin@example.com");
        stub.addProject("Apollo", "Moon landing");
        stub.addProject("Gemini", "Earth orbit");
        stub.addTask("Coding", "Writing code");
        stub.addTask("Meetings", "Talking it over");
        if (realm != null) stub.setRealm(realm, realmUser, realmPassword);
        stub.start(port);
        System.out.println("Tracker stub serving at " + stub.url() + " (login admin/admin" + (realm != null ? ", realm " + realm : "") + ")");
    }
}
