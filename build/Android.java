// Build step run by Maven (generate-sources): puts the AARs' classes on the class path, merges their
// resources with the app's through Debian's aapt (R.java and the resource package), writes each library's
// R class from the app's symbol table and the config file that Robolectric reads.
// Args: target dir, aar list file, manifest, res dir, app package, extra R packages (":"-separated), framework apk.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Runs once per build as a single main. Everything depends on step order: all AARs are unpacked
 * before aapt runs, and the R classes are written only after aapt has produced the app's R.txt.
 */
public class Android {
    /**
     * The seven arguments are read by index, so a missing one fails with
     * ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] a) throws Exception {
        Path target = Paths.get(a[0]), classes = target.resolve("classes"), gen = target.resolve("generated-sources/r");
        // The file is trimmed, so an empty or whitespace-only list means no AARs at all.
        String list = new String(Files.readAllBytes(Paths.get(a[1]))).trim();
        Path manifest = Paths.get(a[2]), res = Paths.get(a[3]);
        String pkg = a[4], extra = a[5], framework = a[6];
        Path aarRes = target.resolve("aar-res");
        // Deletes the old unpacked tree deepest-first, so children go before their directories.
        // Since directories are numbered by position, stale resources from an earlier, longer list
        // would otherwise be merged.
        if (Files.exists(aarRes)) try (java.util.stream.Stream<Path> old = Files.walk(aarRes)) {
            old.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
        // The app's own res directory comes first. Each library's res is appended in the loop
        // below.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", target.resolve("app.ap_").toString(),
                "--output-text-symbols", target.toString(), "-S", res.toString()));
        if (Files.isDirectory(res.resolveSibling("assets"))) cmd.addAll(Arrays.asList("-A", res.resolveSibling("assets").toString()));
        // Keyed by package, so two AARs with one package keep the later R.txt. LinkedHashMap keeps
        // the list order.
        Map<String, Path> libs = new LinkedHashMap<>();
        int n = 0;
        // For example, on Unix "a.aar:b.aar" unpacks into aar-res/0 and aar-res/1. The index, not
        // the file name, avoids clashes.
        for (String aar : list.isEmpty() ? new String[0] : list.split(File.pathSeparator)) {
            Path dir = aarRes.resolve(String.valueOf(n++));
            String libPkg = unpack(Paths.get(aar), classes, dir);
            // crashlytics bundles an older copy of androidx.core's resources, which clashes with the real one
            if (Files.isDirectory(dir.resolve("res")) && !aar.contains("firebase-crashlytics")) cmd.addAll(Arrays.asList("-S", dir.resolve("res").toString()));
            // The app's own package is skipped because aapt already writes its R through -J. A
            // library without a package or without R.txt gets no R class.
            if (libPkg != null && !libPkg.equals(pkg) && Files.exists(dir.resolve("R.txt"))) libs.put(libPkg, dir.resolve("R.txt"));
        }
        Files.createDirectories(gen);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit aborts before any R class or config is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The app's merged R.txt holds the final ids, which every generated R class uses.
        Map<String, String> values = symbols(target.resolve("R.txt"));
        // Each library's R lists only that library's own names but takes the app's values, so ids
        // match the merged package.
        for (Map.Entry<String, Path> lib : libs.entrySet()) writeR(gen, lib.getKey(), symbolNames(lib.getValue()), values);
        // Extra packages get every symbol. Empty pieces are skipped, since "".split(":") gives one
        // empty string.
        for (String extraPkg : extra.split(":")) if (!extraPkg.isEmpty()) writeR(gen, extraPkg, values.keySet(), values);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, ("android_merged_manifest=" + manifest.toAbsolutePath() + "\nandroid_resource_apk="
                + target.resolve("app.ap_").toAbsolutePath() + "\nandroid_custom_package=" + pkg + "\n").getBytes());
    }

    /** Copies classes.jar and libs/*.jar entries into classes, res/ (with the spellings aapt 1 rejects rewritten) and R.txt into dir. */
    static String unpack(Path aar, Path classes, Path dir) throws IOException {
        // For example, an absolute classes path /w/proj/target/classes gives /w/stubs/java.
        Path stubs = classes.toAbsolutePath().getParent().getParent().getParent().resolve("stubs/java");
        String libPkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            boolean kotlinModule = c.getName().startsWith("META-INF/") && c.getName().endsWith(".kotlin_module"); // Kotlin finds top-level functions through these
                            // Skips directories, non-class files, and classes under META-INF, but
                            // keeps .kotlin_module files.
                            if (c.isDirectory() || !kotlinModule && (!c.getName().endsWith(".class") || c.getName().startsWith("META-INF/"))) continue;
                            Path out = classes.resolve(c.getName());
                            // For example, a/b/C$Inner.class maps to a/b/C.java, so a source file
                            // in stubs suppresses the class and all of its nested classes.
                            if (Files.exists(stubs.resolve(c.getName().replaceAll("(\\$.*)?\\.class$", ".java")))) continue; // a stand-in in stubs/java replaces it
                            Files.createDirectories(out.getParent());
                            // The copy reads only the current entry. With REPLACE_EXISTING, a
                            // class from a later jar overwrites an earlier one of the same name.
                            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (name.startsWith("res/") || name.equals("R.txt")) {
                    Path out = dir.resolve(name);
                    Files.createDirectories(out.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only XML under res/ is rewritten. R.txt and binary resources are copied byte
                    // for byte.
                    if (name.endsWith(".xml") && name.startsWith("res/")) data = fix(name, new String(data, "UTF-8")).getBytes("UTF-8");
                    Files.write(out, data);
                } else if (name.equals("AndroidManifest.xml")) {
                    // The first package="..." attribute found is taken. Without one libPkg stays
                    // null.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                    if (m.find()) libPkg = m.group(1);
                }
            }
        }
        return libPkg;
    }

    static String fix(String name, String xml) {
        if (name.startsWith("res/values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\" (name=\"android:)", "<attr $1");
        } else if (name.startsWith("res/layout")) {
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    /** "type/name" -> "int value" or "int[] {values}" from an aapt R.txt. */
    static Map<String, String> symbols(Path rTxt) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // Splits at most four fields. For example, "int[] styleable Foo { 0x1, 0x2 }" maps key
            // styleable/Foo to "int[] { 0x1, 0x2 }". Shorter lines are dropped, and a repeated key
            // keeps its last value.
            String[] f = line.split(" ", 4);
            if (f.length == 4) map.put(f[1] + "/" + f[2], f[0] + " " + f[3]);
        }
        return map;
    }

    static Set<String> symbolNames(Path rTxt) throws IOException {
        return symbols(rTxt).keySet();
    }

    static void writeR(Path gen, String pkg, Collection<String> names, Map<String, String> values) throws IOException {
        // TreeMap sorts the nested classes by type name. Fields keep the order of names.
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String key : names) {
            String value = values.get(key);
            if (value == null) continue;
            String[] tn = key.split("/", 2), tv = value.split(" ", 2);
            // For example, "int 0x7f010000" for attr/foo yields "public static final int foo =
            // 0x7f010000;" inside class attr.
            String init = tv[0].equals("int[]") ? "new int[] " + tv[1] : tv[1];
            types.computeIfAbsent(tn[0], t -> new StringBuilder())
                    .append("    public static final ").append(tv[0]).append(' ').append(tn[1]).append(" = ").append(init).append(";\n");
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet())
            src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        // Any R.java left from an earlier run is overwritten.
        Files.write(out, src.append("}\n").toString().getBytes("UTF-8"));
    }
}
