/*
 * Part of the backend stand-in (see BackendStandIn): its data. Tables of string rows, first read
 * from the seed file (seed.json beside this file), then changed by what the app posts; the guid
 * sessions that logins issue; and the images the app uploads, served back by path. With a data
 * dir (-Ddata.dir) everything is also written there and read back on the next start.
 * Callers hold the Store.class lock (BackendStandIn runs every endpoint under it).
 */
package backend;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Store {

    private static final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static Path dataDir;

    private Store() {
    }

    @SuppressWarnings("unchecked")
    static void load(Path seed, Path data) throws IOException {
        dataDir = data;
        Path saved = data == null ? null : data.resolve("store.json");
        Path from = saved != null && Files.exists(saved) ? saved : seed;
        tables.clear();
        Map<String, Object> root = (Map<String, Object>) Json.parse(Files.readString(from));
        for (Map.Entry<String, Object> t : root.entrySet()) {
            List<Map<String, String>> rows = table(t.getKey());
            for (Object o : (List<Object>) t.getValue()) {
                Map<String, String> row = new LinkedHashMap<>();
                ((Map<String, Object>) o).forEach((k, v) -> row.put(k, v == null ? "" : v.toString()));
                rows.add(row);
            }
        }
        if (data != null && Files.isDirectory(data.resolve("uploads"))) {
            try (Stream<Path> s = Files.list(data.resolve("uploads"))) {
                for (Path p : s.collect(Collectors.toList())) files.put("uploads/" + p.getFileName(), Files.readAllBytes(p));
            }
        }
    }

    /** Writes the tables to the data dir, if there is one. Endpoints that change data call it. */
    static void save() throws IOException {
        if (dataDir == null) return;
        Files.createDirectories(dataDir);
        Files.writeString(dataDir.resolve("store.json"), Json.write(tables));
    }

    static List<Map<String, String>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    static List<Map<String, String>> where(String table, Predicate<Map<String, String>> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    static List<Map<String, String>> where(String table, String key, String value) {
        return where(table, r -> r.getOrDefault(key, "").equals(value));
    }

    static Map<String, String> first(String table, String key, String value) {
        List<Map<String, String>> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds a row; when idKey is given and the row has no id, it gets the next numeric one. */
    static Map<String, String> insert(String table, String idKey, Map<String, String> row) {
        if (idKey != null && row.getOrDefault(idKey, "").isEmpty()) row.put(idKey, nextId(table, idKey));
        table(table).add(row);
        return row;
    }

    static String nextId(String table, String idKey) {
        long max = 0;
        for (Map<String, String> r : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(r.getOrDefault(idKey, "")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }

    /** Issues a new guid for the user; it names the user on later calls. */
    static String login(String username) {
        String guid = UUID.randomUUID().toString().replace("-", "");
        insert("sessions", null, row("guid", guid, "username", username));
        return guid;
    }

    static Map<String, String> userByGuid(String guid) {
        Map<String, String> s = first("sessions", "guid", guid == null ? "" : guid);
        return s == null ? null : first("users", "username", s.get("username"));
    }

    /** Keeps an uploaded image and returns the relative path that GET serves it under. */
    static String saveImage(byte[] data) throws IOException {
        boolean jpeg = data.length > 1 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
        String ext = jpeg ? ".jpg" : ".png";
        int n = files.size() + 1;
        while (files.containsKey("uploads/" + n + ext)) n++;
        String path = "uploads/" + n + ext;
        files.put(path, data);
        if (dataDir != null) {
            Files.createDirectories(dataDir.resolve("uploads"));
            Files.write(dataDir.resolve(path), data);
        }
        return path;
    }

    static byte[] file(String path) {
        return files.get(path);
    }

    /** Row from key, value pairs. */
    static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put(kv[k], kv[k + 1]);
        return m;
    }

    /** The given keys of a row, in that order, "" where the row has none (the app reads every key). */
    static Map<String, Object> pick(Map<String, String> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, row.getOrDefault(k, ""));
        return m;
    }

    static List<Object> pick(List<Map<String, String>> rows, String... keys) {
        return rows.stream().map(r -> pick(r, keys)).collect(Collectors.toList());
    }

    /** The ids of a comma-separated list such as "1,2,3". */
    static Set<String> ids(String csv) {
        Set<String> s = new LinkedHashSet<>();
        for (String p : (csv == null ? "" : csv).split(",")) if (!p.trim().isEmpty()) s.add(p.trim());
        return s;
    }
}
