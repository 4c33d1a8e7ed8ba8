import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build steps that Maven has no plugin for; run by the pom with the JDK's single-file launcher.
 *
 *   sources LEFT_OUT DEST SRC...   the .kt/.java files of each SRC into DEST, less those LEFT_OUT names
 *                                  (a path under SRC, or a folder ending in /; '#' starts a comment)
 *   unpack AAR_DIR CLASSES RES_DIR [SKIP_DIR]
 *                                  each AAR's jars into CLASSES (first wins), its R.txt, manifest,
 *                                  assets and res into RES_DIR/NAME (res made readable for aapt v1)
 *   aapt AAPT MAIN AARS FRAMEWORK_APK GEN OUT PACKAGES
 *                                  aapt over MAIN/res and the AARs' res: OUT/resources.ap_ (what
 *                                  Robolectric loads), R for the manifest's package and PACKAGES
 *                                  (':'-separated), and R for each AAR package from its R.txt
 *   hosts DIR FORKS PASSWORD NAMES for each test fork N (1..FORKS) DIR/hosts-N, a hosts file giving NAMES
 *                                  (space-separated) a loopback address of that fork and build folder, and
 *                                  DIR/hosts.p12, a key and self-signed certificate for NAMES made by keytool
 */
public class Build {
    public static void main(String[] a) throws Exception {
        switch (a[0]) {
            case "sources" -> sources(Paths.get(a[1]), Paths.get(a[2]), Arrays.copyOfRange(a, 3, a.length));
            case "unpack" -> unpack(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]), a.length > 4 ? Paths.get(a[4]) : null);
            case "aapt" -> aapt(a[1], Paths.get(a[2]), Paths.get(a[3]), a[4], Paths.get(a[5]), Paths.get(a[6]), a[7]);
            case "hosts" -> hosts(Paths.get(a[1]), Integer.parseInt(a[2]), a[3], a[4].trim().split("\\s+"));
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    static void sources(Path list, Path dest, String[] roots) throws IOException {
        Set<String> out = new HashSet<>();
        if (Files.exists(list)) for (String l : Files.readAllLines(list)) {
            l = l.replaceAll("#.*", "").trim();
            if (!l.isEmpty()) out.add(l);
        }
        clear(dest);
        int n = 0, skipped = 0;
        for (String r : roots) {
            Path root = Paths.get(r);
            if (!Files.isDirectory(root)) continue;
            for (Path f : walk(root)) {
                String rel = root.relativize(f).toString().replace(File.separatorChar, '/');
                if (!rel.endsWith(".kt") && !rel.endsWith(".java")) continue;
                if (leftOut(rel, out)) { skipped++; continue; }
                Path to = dest.resolve(rel);
                Files.createDirectories(to.getParent());
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                n++;
            }
        }
        System.out.println("Build sources: " + n + " files to " + dest + ", " + skipped + " left out");
    }

    static boolean leftOut(String rel, Set<String> out) {
        if (out.contains(rel)) return true;
        for (int i = rel.indexOf('/'); i >= 0; i = rel.indexOf('/', i + 1)) {
            if (out.contains(rel.substring(0, i + 1))) return true;
        }
        return false;
    }

    static void unpack(Path aarDir, Path classes, Path resDir, Path skip) throws IOException {
        clear(resDir);
        Files.createDirectories(classes);
        Set<String> seen = new HashSet<>();
        int aars = 0;
        for (Path aar : walk(aarDir)) {
            String file = aar.getFileName().toString();
            if (!file.endsWith(".aar") || (skip != null && Files.exists(skip.resolve(file)))) continue;
            String name = file.substring(0, file.length() - 4);
            // the old support library's res repeats androidx attrs with other formats: classes only
            boolean res = !name.matches(".*-28\\.0\\.0|viewmodel-1\\.1\\.1");
            aars++;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String en = e.getName();
                    if (e.isDirectory()) continue;
                    if (en.equals("classes.jar") || en.matches("libs/[^/]+\\.jar")) {
                        try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                                String cn = c.getName();
                                if (c.isDirectory() || cn.matches("META-INF/(MANIFEST\\.MF|[^/]+\\.(SF|RSA|DSA|EC))")) continue;
                                // two AARs may both have META-INF/main.kotlin_module: kotlinc needs each
                                if (cn.startsWith("META-INF/") && cn.endsWith(".kotlin_module")) cn = "META-INF/" + name + "_" + cn.substring(9);
                                if (seen.add(cn)) copy(in, classes.resolve(cn));
                            }
                        }
                    } else if (en.equals("R.txt") || en.equals("AndroidManifest.xml") || en.startsWith("assets/")
                            || (res && en.startsWith("res/") && api(en) <= 29)) {
                        try (InputStream in = zip.getInputStream(e)) { copy(in, resDir.resolve(name).resolve(en)); }
                    }
                }
            }
        }
        System.out.println("Build unpack: " + aars + " AARs to " + classes + ", " + forAapt(resDir) + " res files rewritten");
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    /** the API level of a res folder (-v31: 31); Debian's framework-res is API 29, so higher ones are left out */
    static int api(String path) {
        Matcher m = Pattern.compile("res/[^/]*-v(\\d+)[^/]*/").matcher(path);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /** rewrites what aapt2 accepts and aapt v1 does not; returns the number of files changed */
    static int forAapt(Path dir) throws IOException {
        List<Path> xml = walk(dir).stream().filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")
                && !p.getParent().getFileName().toString().startsWith("raw")).collect(Collectors.toList());
        Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
        Map<String, String> macros = new HashMap<>();
        for (Path p : xml) for (Matcher m = macro.matcher(read(p)); m.find(); ) macros.put(m.group(1), m.group(2).trim());
        Pattern styleable = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
        Pattern attr = Pattern.compile("<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
        int changed = 0;
        for (Path p : xml) {
            String s = read(p), t = s;
            if (p.getParent().getFileName().toString().startsWith("values")) {
                t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
                t = macro.matcher(t).replaceAll("");
                // an API 31 framework attr that API 29 lacks: an app attr keeps androidx.core's R field
                t = t.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
                t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-+0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                t = replace(Pattern.compile("<attr\\b[^>]*?\\bname=\"android:[^\"]+\"[^>]*>"), t, m -> m.group().replaceAll("\\s+format=\"[^\"]*\"", ""));
                t = replace(styleable, t, m -> {
                    Set<String> names = new HashSet<>();
                    return m.group(1) + replace(attr, m.group(2), x -> names.add(x.group(1)) ? x.group() : "") + m.group(3);
                });
            } else {
                t = t.replace("\"@id/", "\"@+id/"); // aapt v1 knows an id only after its first @+id
            }
            t = replace(Pattern.compile("@macro/([\\w.]+)"), t, m -> macros.getOrDefault(m.group(1), m.group()));
            if (!t.equals(s)) { Files.writeString(p, t); changed++; }
        }
        return changed;
    }

    static void aapt(String aapt, Path main, Path aars, String framework, Path gen, Path out, String packages) throws Exception {
        Path res = out.resolve("app-res/res");
        clear(out);
        for (Path f : walk(main.resolve("res"))) {
            String rel = main.relativize(f).toString().replace(File.separatorChar, '/');
            if (api(rel) <= 29) try (InputStream in = Files.newInputStream(f)) { copy(in, res.resolve(main.resolve("res").relativize(f).toString())); }
        }
        forAapt(out.resolve("app-res"));
        Path manifest = main.resolve("AndroidManifest.xml");
        String appPackage = packageOf(manifest);
        List<String> extra = Arrays.stream(packages.split(":")).filter(p -> !p.isEmpty() && !p.equals(appPackage)).collect(Collectors.toList());
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "-J", gen.toString(), "-M", manifest.toString(), "-S", res.toString()));
        List<Path> dirs = List.of();
        if (Files.isDirectory(aars)) try (Stream<Path> s = Files.list(aars)) { dirs = s.sorted().collect(Collectors.toList()); }
        for (Path d : dirs) if (Files.isDirectory(d.resolve("res"))) cmd.addAll(List.of("-S", d.resolve("res").toString()));
        // aapt v1 takes no asset whose name isn't ASCII: those are added to its apk afterwards
        List<Path> unnamed = new ArrayList<>();
        if (Files.isDirectory(main.resolve("assets"))) {
            for (Path f : walk(main.resolve("assets"))) {
                String rel = main.resolve("assets").relativize(f).toString();
                if (rel.chars().allMatch(c -> c < 128)) try (InputStream in = Files.newInputStream(f)) { copy(in, out.resolve("app-assets").resolve(rel)); }
                else unnamed.add(f);
            }
            cmd.addAll(List.of("-A", out.resolve("app-assets").toString()));
        }
        for (Path d : dirs) if (Files.isDirectory(d.resolve("assets"))) cmd.addAll(List.of("-A", d.resolve("assets").toString()));
        cmd.addAll(List.of("--auto-add-overlay", "-I", framework, "-F", out.resolve("resources.ap_").toString(),
                "--output-text-symbols", out.toString(), "--extra-packages", String.join(":", extra)));
        clear(gen);
        int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
        if (rc != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        try (FileSystem apk = FileSystems.newFileSystem(out.resolve("resources.ap_"))) {
            for (Path f : unnamed) {
                Path to = apk.getPath("assets", main.resolve("assets").relativize(f).toString().replace(File.separatorChar, '/'));
                Files.createDirectories(to.getParent());
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // each AAR package gets an R of its own R.txt's symbols, with the ids of the whole table
        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(out.resolve("R.txt"))) {
            String[] w = l.split(" ", 4);
            if (w.length == 4) ids.put(w[1] + " " + w[2], w[3]);
        }
        Map<String, Map<String, String[]>> libs = new TreeMap<>();
        for (Path d : dirs) {
            Path rtxt = d.resolve("R.txt"), man = d.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            String p = packageOf(man);
            if (p == null || p.equals(appPackage) || extra.contains(p)) continue;
            for (String l : Files.readAllLines(rtxt)) {
                String[] w = l.split(" ", 4);
                if (w.length == 4) libs.computeIfAbsent(p, k -> new TreeMap<>()).putIfAbsent(w[1] + " " + w[2], w);
            }
        }
        int placeholder = 0x7fff0000;
        for (Map.Entry<String, Map<String, String[]>> lib : libs.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            String type = null;
            for (String[] w : lib.getValue().values()) {
                if (!w[1].equals(type)) {
                    if (type != null) sb.append("  }\n");
                    sb.append("  public static final class ").append(type = w[1]).append(" {\n");
                }
                // a symbol of an older version of a dependency gets an id that nothing has
                String v = ids.getOrDefault(w[1] + " " + w[2], w[0].equals("int[]") ? "{ }" : String.valueOf(++placeholder));
                sb.append("    public static ").append(w[0]).append(' ').append(w[2]).append(" = ").append(v).append(";\n");
            }
            if (type != null) sb.append("  }\n");
            Path f = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n"));
        }
        System.out.println("Build aapt: " + out.resolve("resources.ap_") + ", R for " + appPackage + ", " + extra.size()
                + " app packages and " + libs.size() + " AAR packages");
    }

    static void hosts(Path dir, int forks, String password, String[] names) throws Exception {
        clear(dir);
        // each fork, and each build folder, gets an address of its own: their stand-ins all listen on port 443
        int h = dir.toAbsolutePath().toString().hashCode() & 0xffff;
        for (int n = 1; n <= forks; n++) {
            Files.writeString(dir.resolve("hosts-" + n), "127.0.0.1 localhost\n127." + (h >> 8) + "." + (h & 0xff) + "." + n + " " + String.join(" ", names) + "\n");
        }
        List<String> cmd = List.of(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
                "-keystore", dir.resolve("hosts.p12").toString(), "-storetype", "PKCS12", "-storepass", password, "-alias", "hosts",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=service hosts stand-in",
                "-ext", "SAN=" + Arrays.stream(names).map(n -> "dns:" + n).collect(Collectors.joining(",")));
        if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new IllegalStateException("keytool failed: " + String.join(" ", cmd));
        System.out.println("Build hosts: " + forks + " hosts files and a certificate for " + names.length + " names in " + dir);
    }

    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage=\"([^\"]+)\"", Pattern.DOTALL).matcher(read(manifest));
        return m.find() ? m.group(1) : null;
    }

    static String replace(Pattern p, String s, Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        return m.appendTail(sb).toString();
    }

    static List<Path> walk(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
    }

    static void clear(Path dir) throws IOException {
        if (Files.exists(dir)) try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
        Files.createDirectories(dir);
    }

    static String read(Path p) throws IOException { return Files.readString(p, StandardCharsets.UTF_8); }
}
