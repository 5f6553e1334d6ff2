import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Writes res/values/public.xml pinning every resource of the hand-kept R.java that the res tree
 * defines to the id R.java gives it, so aapt 1 builds a table that agrees with R.java.
 * usage: java GenPublicXml.java <R.java> <res dir> <out public.xml>
 */
public class GenPublicXml {
  public static void main(String[] a) throws IOException {
    String r = Files.readString(Path.of(a[0]));
    Path res = Path.of(a[1]);
    // names the res tree defines, per type, keyed by their R field form ('.' -> '_')
    Map<String, Map<String, String>> defined = new TreeMap<>();
    Pattern valueTag = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|attr|bool|integer|array|plurals|drawable|fraction|enum|flag)\\b[^>]*?\\bname=\"([^\"]+)\"");
    Pattern itemTag = Pattern.compile("<item\\b[^>]*?\\btype=\"([a-z]+)\"[^>]*?\\bname=\"([^\"]+)\"|<item\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?\\btype=\"([a-z]+)\"");
    Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    try (Stream<Path> s = Files.walk(res)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String dir = p.getParent().getFileName().toString();
        String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
        String file = p.getFileName().toString();
        if (file.equals("public.xml")) continue;
        String text = file.endsWith(".xml") ? Files.readString(p) : "";
        if (type.equals("values")) {
          Matcher m = valueTag.matcher(text);
          while (m.find()) {
            String t = m.group(1);
            if (t.endsWith("-array")) t = "array";
            if (t.equals("enum") || t.equals("flag")) t = "id";
            if (m.group(2).startsWith("android:")) continue;
            put(defined, t, m.group(2));
          }
          m = itemTag.matcher(text);
          while (m.find()) put(defined, m.group(1) != null ? m.group(1) : m.group(4), m.group(1) != null ? m.group(2) : m.group(3));
        } else {
          put(defined, type, file.substring(0, file.indexOf('.')));
        }
        Matcher m = plusId.matcher(text);
        while (m.find()) put(defined, "id", m.group(1));
      }
    }
    Pattern cls = Pattern.compile("public static final class (\\w+) \\{");
    Pattern fld = Pattern.compile("public static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+);");
    // aapt 1 requires attr to be type 0x01: emit attr at 0x01 and whatever R.java has at 0x01 at
    // R.java's attr type id; SwapTypeIds exchanges the two after aapt ran.
    int attrType = -1;
    {
      String t0 = null;
      for (String line : r.split("\n")) {
        Matcher c = cls.matcher(line);
        if (c.find()) { t0 = c.group(1); continue; }
        Matcher f = fld.matcher(line);
        if ("attr".equals(t0) && f.find()) { attrType = (int) ((Long.decode(f.group(2)) >> 16) & 0xff); break; }
      }
    }
    StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated from R.java by GenPublicXml; do not edit -->\n<resources>\n");
    int pinned = 0, skipped = 0;
    String type = null;
    for (String line : r.split("\n")) {
      Matcher c = cls.matcher(line);
      if (c.find()) { type = c.group(1); continue; }
      Matcher f = fld.matcher(line);
      if (type == null || type.equals("styleable") || !f.find()) continue;
      long v = Long.decode(f.group(2));
      int t = (int) ((v >> 16) & 0xff);
      if (attrType > 1 && type.equals("attr")) v = (v & 0xff00ffffL) | (1L << 16);
      else if (attrType > 1 && t == 1) v = (v & 0xff00ffffL) | ((long) attrType << 16);
      String name = defined.getOrDefault(type, Map.of()).get(f.group(1));
      if (name == null) { skipped++; continue; }
      // aapt 1 applies <public> before it compiles layouts: declare @+id ids as values first
      if (type.equals("id")) out.append(String.format("  <item type=\"id\" name=\"%s\"/>%n", name));
      out.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, v));
      pinned++;
    }
    out.append("</resources>\n");
    Files.createDirectories(Path.of(a[2]).getParent());
    Files.writeString(Path.of(a[2]), out);
    if (a.length > 3) Files.writeString(Path.of(a[3]), Integer.toString(attrType));
    System.out.println("GenPublicXml: pinned " + pinned + " ids, " + skipped + " R.java entries not defined in " + res);
  }

  static void put(Map<String, Map<String, String>> m, String type, String name) {
    m.computeIfAbsent(type, k -> new HashMap<>()).put(name.replace('.', '_'), name);
  }
}
