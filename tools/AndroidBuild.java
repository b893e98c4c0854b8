/*
 * Builds the Android resource inputs that JVM tests need. It reads the AAR order from pom.xml,
 * unpacks each AAR's jars onto a class folder and keeps its res/, package and R.txt symbols as a
 * Lib, then rewrites library and app XML into a form aapt1 accepts. The app is packaged by aapt
 * twice, the second time with a generated public.xml that pins IDs. That produces resources.ap_
 * and the symbol table from which R.java sources are generated, compiled and referenced from
 * test_config.properties. The static macros map is shared state, so library trees must be
 * rewritten before the app tree for macro references to resolve.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Android build steps for Maven (run as `java tools/AndroidBuild.java target [res] [manifest]`):
 * unpacks the AARs onto the class paths, compiles all resources with Debian's aapt (aapt1) into
 * target/android/resources.ap_, compiles the R classes and writes Robolectric's test_config.properties.
 */
public class AndroidBuild {
    /**
     * FW is passed to aapt with -I as the framework base; APP is inserted into a manifest that has
     * no package and names the main R class and android_custom_package.
     */
    static final String APP = "com.selvilio.worktracker", FW = "/usr/share/android-framework-res/framework-res.apk";
    static final Pattern PKG = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Filled only from library values files, mapping a macro name to its trimmed text; a name
     * defined by several libraries keeps the last definition read.
     */
    static final Map<String, String> macros = new HashMap<>();
    /**
     * T is the absolute target folder from the first argument, and W is T/android, which is wiped
     * at the start of every run.
     */
    static Path T, W;

    /**
     * res is null when the AAR has no res folder; each symbols entry is an R.txt line split into
     * kind, type, name and value; test marks AARs not listed in aar/main.
     */
    record Lib(String name, Path res, String pkg, List<String[]> symbols, boolean test) {}

    public static void main(String[] a) throws Exception {
        T = Path.of(a[0]).toAbsolutePath();
        W = T.resolve("android");
        Path res = Path.of(a.length > 1 ? a[1] : "src/main/res"), manifest = Path.of(a.length > 2 ? a[2] : "src/main/AndroidManifest.xml");
        // Clearing W first matters because the copy into app/res below does not replace existing
        // files and would fail on a second run.
        delete(W);
        List<String> order = new ArrayList<>();
        // Only dependencies whose artifactId, version and type tags sit directly next to each
        // other match; pom order sets the Lib order and so the order of the -S folders.
        Matcher m = Pattern.compile("<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar").matcher(Files.readString(Path.of("pom.xml")));
        while (m.find()) order.add(m.group(1) + "-" + m.group(2) + ".aar");
        // Any AAR in the pom order that is absent from aar/main is treated as a test dependency,
        // e.g. foo-1.2.aar is then looked up in aar/test and unpacked into test-classes.
        Set<String> main = list(T.resolve("aar/main"));
        List<Lib> libs = new ArrayList<>();
        for (String aar : order) {
            boolean test = !main.contains(aar);
            Path f = T.resolve(test ? "aar/test" : "aar/main").resolve(aar);
            // AARs named in the pom but not present on disk are skipped without error.
            if (Files.exists(f)) unpack(f, T.resolve(test ? "test-classes" : "classes"), test, libs);
        }
        // Libraries go first so that macros is complete before the app tree is rewritten.
        for (Lib l : libs) rewriteTree(l.res, false);
        // the app's resources: navigation graphs become res/xml (aapt1 has no navigation type)
        Path app = W.resolve("app/res");
        Set<String> nav = new TreeSet<>();
        if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                String dir = p.getParent().getFileName().toString();
                if (dir.equals("navigation") || dir.startsWith("navigation-")) {
                    // "navigation" has 10 characters, so navigation becomes xml and navigation-v21
                    // becomes xml-v21; the graph name without .xml is kept for R.navigation.
                    dir = "xml" + dir.substring(10);
                    nav.add(p.getFileName().toString().replaceFirst("\\.xml$", ""));
                }
                // Only the immediate parent folder is kept, so every file lands one level below
                // app/res.
                Path to = app.resolve(dir).resolve(p.getFileName().toString());
                Files.createDirectories(to.getParent());
                Files.copy(p, to);
            }
        }
        // Ensures values exists so public.xml can be written even when the app has no values
        // folder.
        Files.createDirectories(app.resolve("values"));
        rewriteTree(app, true);
        Path man = W.resolve("manifest/AndroidManifest.xml");
        Files.createDirectories(man.getParent());
        String ms = Files.exists(manifest) ? Files.readString(manifest)
            : "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\"><application/></manifest>";
        // aapt needs a package attribute, so APP is inserted right after the manifest tag when
        // none is present.
        if (!PKG.matcher(ms).find()) ms = ms.replaceFirst("<manifest\\b", "<manifest package=\"" + APP + "\"");
        // createComposeRule() starts this activity: Robolectric takes activities from the apk's manifest
        if (!ms.contains("androidx.activity.ComponentActivity")) {
            String act = "<activity android:name=\"androidx.activity.ComponentActivity\" android:exported=\"true\"/>";
            // The activity goes before a closing application tag, or a self-closing application
            // tag is expanded; a manifest with neither form is left unchanged.
            ms = ms.contains("</application>") ? ms.replace("</application>", act + "</application>")
                : ms.replaceFirst("<application([^>]*)/>", "<application$1>" + act + "</application>");
        }
        Files.writeString(man, ms);
        // pass 1 finds the types; pass 2 pins navigation-common's attrs (checked-in R) at 0x7f03xxxx
        Map<String, Map<String, String>> r1 = aapt(man, app, libs, "pass1", false);
        Map<String, String> pins = new LinkedHashMap<>();
        // The checked-in R.java must exist; every attr it defines with a 0x7f03 value becomes a
        // pin.
        Matcher am = Pattern.compile("int (\\w+) = (0x7f03[0-9a-f]{4});").matcher(Files.readString(Path.of("src/main/java/androidx/navigation/common/R.java")));
        while (am.find()) pins.put(am.group(1), am.group(2));
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        pins.forEach((n, id) -> pub.append("<public type=\"attr\" name=\"").append(n).append("\" id=\"").append(id).append("\"/>\n"));
        // Each type other than attr and styleable gets its lowest-ID name pinned at 0x7fTT0000,
        // with TT running 02, 04, 05 and so on; e.g. types anim, bool and color become 0x7f020000,
        // 0x7f040000 and 0x7f050000, leaving type 03 for attrs.
        int tid = 2;
        for (Map.Entry<String, Map<String, String>> e : r1.entrySet()) {
            if (e.getKey().equals("attr") || e.getKey().equals("styleable")) continue;
            pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", e.getKey(), e.getValue().keySet().iterator().next(), tid));
            tid = tid == 2 ? 4 : tid + 1;
        }
        Files.writeString(app.resolve("values/public.xml"), pub.append("</resources>\n"));
        // Pass 2 also writes resources.ap_, whose IDs are the final ones.
        Map<String, Map<String, String>> r = aapt(man, app, libs, "pass2", true);
        // Fails the build if aapt gave any pinned attr a different ID.
        pins.forEach((n, id) -> { if (!id.equals(r.get("attr").get(n))) throw new IllegalStateException("attr " + n + " not pinned"); });
        // R classes: the app's (+ R.navigation), the same under com.selvilio.core, each library's from its R.txt
        Path src = W.resolve("r-src");
        List<File> mainSrc = new ArrayList<>(), testSrc = new ArrayList<>();
        // A copy, so adding navigation does not change r, which is still used for library lookups.
        Map<String, Map<String, String>> appR = new LinkedHashMap<>(r);
        Map<String, String> navR = new LinkedHashMap<>();
        // R.navigation entries reuse the xml IDs, since the graphs were compiled as xml resources.
        for (String n : nav) navR.put(n, r.get("xml").get(n));
        if (!navR.isEmpty()) appR.put("navigation", navR);
        mainSrc.add(writeR(src, APP, appR));
        mainSrc.add(writeR(src, "com.selvilio.core", appR));
        // Seeded packages get no library R; add returns false on repeats, so the first library
        // with a given package wins.
        Set<String> done = new HashSet<>(List.of(APP, "com.selvilio.core", "androidx.navigation.common"));
        for (Lib l : libs) {
            if (l.symbols.isEmpty() || !done.add(l.pkg)) continue;
            Map<String, Map<String, String>> lr = new LinkedHashMap<>();
            for (String[] s : l.symbols) {
                // A symbol takes its final ID from the aapt table when present and otherwise keeps
                // the value from the AAR's R.txt.
                String v = r.getOrDefault(s[1], Map.of()).get(s[2]);
                lr.computeIfAbsent(s[1], k -> new LinkedHashMap<>()).put(s[2], v != null ? v : s[3]);
            }
            (l.test ? testSrc : mainSrc).add(writeR(src, l.pkg, lr));
        }
        // Library R classes from test AARs go to test-classes, the rest to classes; an empty list
        // compiles nothing.
        javac(mainSrc, T.resolve("classes"));
        javac(testSrc, T.resolve("test-classes"));
        Path cfg = T.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + man + "\nandroid_resource_apk=" + W.resolve("resources.ap_")
            + "\nandroid_custom_package=" + APP + "\n");
        // The package count includes the three seeded packages.
        System.out.println("AndroidBuild: " + libs.size() + " libraries, " + r.values().stream().mapToInt(Map::size).sum() + " resources, R for " + done.size() + " packages");
    }

    static Set<String> list(Path d) throws IOException {
        try (Stream<Path> s = Files.list(d)) { return s.map(p -> p.getFileName().toString()).collect(Collectors.toSet()); }
    }

    /** Unzips the AAR's jars into the class folder and its res/ into target/android/lib. */
    static void unpack(Path aar, Path classes, boolean test, List<Lib> libs) throws IOException {
        // Entries under res/ are written relative to the parent of res, so they keep their paths
        // inside W/lib/name/res.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path res = W.resolve("lib").resolve(name).resolve("res");
        String pkg = null;
        List<String[]> symbols = new ArrayList<>();
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) unjar(z.getInputStream(e), classes);
                else if (n.startsWith("res/")) copy(z.getInputStream(e), res.getParent().resolve(n));
                else if (n.equals("AndroidManifest.xml")) {
                    // The first package attribute in the manifest names the library.
                    Matcher m = PKG.matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                    if (m.find()) pkg = m.group(1);
                } else if (n.equals("R.txt")) {
                    for (String l : new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                        // The limit of 4 keeps array values such as styleable lists whole; lines
                        // with fewer fields are dropped.
                        String[] p = l.trim().split(" ", 4);
                        if (p.length == 4) symbols.add(p);
                    }
                }
            }
        }
        // An AAR whose manifest has no package still has its classes unpacked but contributes no
        // resources and no R class.
        if (pkg != null) libs.add(new Lib(name, Files.isDirectory(res) ? res : null, pkg, symbols, test));
    }

    static void unjar(InputStream in, Path to) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Per-jar metadata is skipped, since every jar is merged into the same folder and
            // would overwrite it.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/") || n.equals("META-INF/MANIFEST.MF")) continue;
            copy(z, to.resolve(n));
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        // Parent folders are created and an existing file is replaced.
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    /** Rewrites aapt2-era syntax that aapt1 rejects, keeping the meaning. */
    static void rewriteTree(Path res, boolean app) throws IOException {
        // Libraries without res pass null here.
        if (res == null) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
        // All library files are scanned before any is rewritten, so a macro defined in a later
        // file still resolves.
        if (!app) for (Path p : files) {
            Matcher m = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>").matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : files) {
            String s = Files.readString(p), o = s;
            boolean values = p.getParent().getFileName().toString().matches("values(-.*)?");
            // Up to three rounds resolve macros whose text refers to other macros; unknown names
            // are left as they are.
            for (int i = 0; i < 3 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(s);
                // quoteReplacement keeps any $ or \ in macro text literal.
                s = m.replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            }
            if (values) {
                // Macro definitions are dropped, id elements become id items, percentage dimens
                // become fraction items and the android:lStar declaration becomes a local float
                // attr.
                s = s.replaceAll("<macro\\s+name=\"[^\"]+\"\\s*>[^<]*</macro>", "")
                    .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>")
                    .replace("<attr name=\"android:lStar\"/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                Matcher m = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(s);
                s = m.replaceAll(r -> {
                    Set<String> seen = new HashSet<>();
                    // Inside each declare-styleable the first attr of a given name is kept and
                    // repeats are removed; android: attrs lose their format, e.g.
                    // name="android:color" format="color" becomes just name="android:color".
                    Matcher a = Pattern.compile("<attr\\b([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL).matcher(r.group(2));
                    String body = a.replaceAll(x -> {
                        String n = x.group(1).replaceAll(".*name=\"([^\"]+)\".*", "$1");
                        return !seen.add(n) ? "" : Matcher.quoteReplacement(n.startsWith("android:")
                            ? "<attr" + x.group(1).replaceAll("\\s*format=\"[^\"]*\"", "") + x.group(2) : x.group());
                    });
                    return Matcher.quoteReplacement(r.group(1) + body + r.group(3));
                });
            } else {
                // In layout and other non-values XML, @id/ references become @+id/ so aapt1
                // creates ids not declared in values.
                s = s.replace("\"@id/", "\"@+id/");
            }
            if (app) s = s.replace("@navigation/", "@xml/");
            if (!s.equals(o)) Files.writeString(p, s);
        }
    }

    /** Runs aapt; returns the symbols (type -> name -> value) of the resource table. */
    static Map<String, Map<String, String>> aapt(Path man, Path app, List<Lib> libs, String pass, boolean apk) throws Exception {
        Path out = W.resolve(pass);
        Files.createDirectories(out);
        // Each pass writes R.java and R.txt into its own folder under W.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-M", man.toString(), "-I", FW, "-S", app.toString()));
        for (Lib l : libs) if (l.res != null) Collections.addAll(cmd, "-S", l.res.toString());
        Collections.addAll(cmd, "--auto-add-overlay", "--max-res-version", "29", "--no-version-vectors", "-J", out.toString(), "--output-text-symbols", out.toString());
        if (apk) Collections.addAll(cmd, "-F", W.resolve("resources.ap_").toString());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The merged output is read fully before waiting, so aapt cannot block on a full pipe.
        String log = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(log);
            throw new IllegalStateException("aapt failed (" + pass + ")");
        }
        Map<String, Map<String, String>> r = new LinkedHashMap<>();
        List<String> lines = Files.readAllLines(out.resolve("R.txt"));
        // App IDs sort as strings, which matches numeric order for equal-length lowercase hex;
        // other values, such as arrays, sort last as "z" and keep their order, so each type's
        // first entry is its lowest ID.
        lines.sort(Comparator.comparing((String l) -> l.split(" ", 4)[3].startsWith("0x7f") ? l.split(" ", 4)[3] : "z"));
        for (String l : lines) {
            String[] f = l.split(" ", 4);
            r.computeIfAbsent(f[1], k -> new LinkedHashMap<>()).put(f[2], f[3]);
        }
        return r;
    }

    static File writeR(Path src, String pkg, Map<String, Map<String, String>> types) throws IOException {
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : types.entrySet()) {
            b.append("  public static final class ").append(t.getKey()).append(" {\n");
            // Values starting with { are styleable arrays and become int[] fields.
            t.getValue().forEach((n, v) -> b.append("    public static final int").append(v.startsWith("{") ? "[] " : " ")
                .append(n).append(" = ").append(v).append(";\n"));
            b.append("  }\n");
        }
        Path f = src.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, b.append("}\n"));
        return f.toFile();
    }

    static void javac(List<File> files, Path out) throws IOException {
        if (files.isEmpty()) return;
        JavaCompiler c = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = c.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // Compiles for release 17 without annotation processing or debug info, throwing if any
            // source fails.
            if (!c.getTask(null, fm, null, List.of("-d", out.toString(), "--release", "17", "-proc:none", "-nowarn", "-g:none"), null,
                fm.getJavaFileObjectsFromFiles(files)).call()) throw new IllegalStateException("javac of R failed");
        }
    }

    static void delete(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order puts children before their parent folders, so each folder is empty
            // when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
