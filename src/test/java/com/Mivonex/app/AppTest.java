/*
 * Checks generated build constants: the version code must encode the dotted version name, and
 * resource ids must be unique, start with byte 0x7f and share one type byte per resource class.
 */
package com.Mivonex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class AppTest {
    @Test
    public void versionCodeFollowsVersionName() {
        int code = 0;
        for (String part : BuildConfig.VERSION_NAME.split("\\.")) {
            // Each part takes two decimal digits, so "1.2.3" gives 10203.
            code = code * 100 + Integer.parseInt(part);
        }
        assertEquals(BuildConfig.VERSION_CODE, code);
    }

    @Test
    public void idsAreDistinctWithPackageByteAndOneTypeBytePerType() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Class<?>, Integer> typeBytes = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // This takes bits 16 to 23, so 0x7f040001 gives 0x04.
                int typeByte = id >> 16 & 0xff;
                assertTrue(field.getName(), ids.add(id));
                assertEquals(field.getName(), 0x7f, id >>> 24);
                // The first field of each class fixes its type byte for the rest.
                assertEquals(field.getName(), typeByte, (int) typeBytes.computeIfAbsent(type, t -> typeByte));
            }
        }
        assertEquals(6, new HashSet<>(typeBytes.values()).size());
    }
}
