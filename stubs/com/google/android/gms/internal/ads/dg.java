// Stand-in for the Google Mobile Ads SDK's obfuscated internal class dg: an ad signal message: static setters store its values, d() serializes them.
package com.google.android.gms.internal.ads;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Each static setter stores its value in a sorted map under the setter's own name, and d() returns
 * that map's toString() as UTF-8 bytes.
 */
public class dg {
    private final Map<String, Object> values = new TreeMap<>();

    public static ne1 N() {
        return new ne1();
    }

    public static void A(dg m, long v) { m.values.put("A", v); }
    public static void B(dg m, long v) { m.values.put("B", v); }
    public static void K(dg m, long v) { m.values.put("K", v); }
    public static void y(dg m, long v) { m.values.put("y", v); }
    public static void C(dg m, List<?> v) { m.values.put("C", v); }
    public static void D(dg m, ag v) { m.values.put("D", v); }
    public static void E(dg m, gi v) { m.values.put("E", v); }
    public static void F(dg m, gi v) { m.values.put("F", v); }
    public static void G(dg m, gi v) { m.values.put("G", v); }
    public static void I(dg m, gi v) { m.values.put("I", v); }
    public static void z(dg m, gi v) { m.values.put("z", v); }
    public static void H(dg m, int v) { m.values.put("H", v); }
    public static void J(dg m, gg v) { m.values.put("J", v); }

    public byte[] d() {
        return values.toString().getBytes(StandardCharsets.UTF_8);
    }
}
