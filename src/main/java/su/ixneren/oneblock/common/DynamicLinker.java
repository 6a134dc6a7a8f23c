/*
 * Links invokedynamic call sites lazily to fields and methods that are found by reflection.
 * bootstrap creates a MutableCallSite whose first target collects the call's arguments into an
 * array. invokeBootstrap takes the two trailing long arguments of that array, and resolveHandle
 * turns them into a Field or Method through resolveField or resolveMethod. It then builds a
 * matching MethodHandle and relinks the site, so later calls skip the lookup. The encoded and
 * cache arrays share one index space, and each resolved Class, Field or Method replaces the String
 * marker in its encoded slot.
 */
package su.ixneren.oneblock.common;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.MutableCallSite;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DynamicLinker {

    /**
     * Each slot holds a String while its entry is unresolved, and a Class, Field or Method once
     * looked up; the instanceof String checks depend on this.
     */
    private static final Object[] encoded;

    /**
     * Spec strings read by the same index as encoded, consulted only while the matching encoded
     * slot is still a String.
     */
    private static final String[] cache;

    private static final String[] encryptedStrings;

    private static final String[] decryptedStrings;

    /**
     * Maps the id pair to an index through decode; on the first request it loads the class named
     * in cache and stores it over the marker, and later requests cast the stored Class.
     */
    private static Class resolveClass(long l, long l1) {
        Object holder = null;
        int index = decode(l, l1);
        Object entry = encoded[index];
        Class clazz;
        try {
            if (entry instanceof String) {
                clazz = Class.forName(cache[index]);
                encoded[index] = clazz;
                return clazz;
            }
        } catch (Exception e) {
            // The wrapper carries only the toString text of the cause, not the cause object.
            throw new RuntimeException(e.toString());
        }
        clazz = (Class) entry;
        return clazz;
    }

    // ---- Field resolution ----

    private static Field findField(Class owner, String name, Class fieldType) {
        // getDeclaredFields includes private fields but not inherited ones, which is why callers
        // walk superclasses and interfaces themselves.
        Field[] fields = owner.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            // The type must be the identical Class object, so a field with the same name but a
            // different type is skipped.
            if (f.getName().equals(name) && f.getType() == fieldType) {
                return f;
            }
        }
        return null;
    }

    /**
     * Searches this type first, then each superinterface depth-first, and returns the first match
     * found.
     */
    private static Field findFieldInHierarchy(Class owner, String name, Class fieldType) {
        Field result = findField(owner, name, fieldType);
        if (result != null) {
            return result;
        }
        Class[] interfaces = owner.getInterfaces();
        if (interfaces != null) {
            for (int i = 0; i < interfaces.length; i++) {
                Field nested = findFieldInHierarchy(interfaces[i], name, fieldType);
                if (nested != null) {
                    return nested;
                }
            }
        }
        return null;
    }

    public static Field resolveField(long l, long l1) {
        int index = decode(l, l1);
        Object entry = encoded[index];

        if (entry instanceof String) {
            String spec = cache[index];

            // Parse "<owner_id>\b<name>\b<type_id>"
            int i = 0;
            int sep1 = spec.indexOf(8, i);
            // The owner id is base 36, so "z" parses to 35; a zero second argument is passed to
            // resolveClass for every nested id.
            long ownerEnc = Long.parseLong(spec.substring(i, sep1), 36);
            Class owner = resolveClass(ownerEnc, 0L);

            i = sep1 + 1;
            int sep2 = spec.indexOf(8, i);
            String name = spec.substring(i, sep2);

            // The type id runs to the end of the spec, so no trailing separator is expected here,
            // unlike in method specs.
            Class fieldType = resolveClass(Long.parseLong(spec.substring(sep2 + 1), 36), 0L);

            // At each level of the superclass chain, declared fields are checked before that
            // level's interfaces, so a class field shadows an interface constant with the same
            // name and type.
            for (Class current = owner;;) {
                Field field = findField(current, name, fieldType);
                if (field != null) {
                    encoded[index] = field;
                    return field;
                }

                Class[] interfaces = current.getInterfaces();
                if (interfaces != null) {
                    for (i = 0; i < interfaces.length; i++) {
                        Field iField = findFieldInHierarchy(interfaces[i], name, fieldType);
                        if (iField != null) {
                            encoded[index] = iField;
                            return iField;
                        }
                    }
                }

                // The chain ends at java.lang.Object, which makes it the point where the search
                // fails.
                if (current.getName().equals("java.lang.Object")) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("NoSuchFieldException in ");
                    sb.append(owner.getName());
                    sb.append(' ');
                    sb.append(fieldType.getName());
                    sb.append(' ');
                    sb.append(name);
                    throw new RuntimeException(sb.toString());
                }

                current = current.getSuperclass();
                // getSuperclass returns null for interfaces and primitives, so the walk continues
                // from the class stored under this fixed id instead of ending with a null.
                if (current == null) {
                    current = resolveClass(1869311986018851L, 0L);
                }
            }
        }

        // Already resolved entries return the stored Field without parsing.
        return (Field) entry;
    }

    // ---- Method resolution ----

    private static Method findMethod(Class owner, String name, Class returnType, int paramCount, Class[] paramTypes) {
        // Only methods declared on this exact class are examined; the name, the exact return type
        // and every parameter type must match by identity.
        Method[] methods = owner.getDeclaredMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            if (m.getName().equals(name) && m.getReturnType() == returnType) {
                Class[] mParams = m.getParameterTypes();
                if (mParams.length == paramCount) {
                    boolean match = true;
                    int j = 0;
                    while (j < paramCount) {
                        if (mParams[j] != paramTypes[j]) {
                            match = false;
                            break;
                        }
                        j++;
                    }
                    if (match) {
                        return m;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Searches this type, then its superinterfaces depth-first, returning the first match.
     */
    private static Method findMethodInHierarchy(Class owner, String name, Class returnType, int paramCount, Class[] paramTypes) {
        Method result = findMethod(owner, name, returnType, paramCount, paramTypes);
        if (result != null) {
            return result;
        }
        Class[] interfaces = owner.getInterfaces();
        if (interfaces != null) {
            for (int i = 0; i < interfaces.length; i++) {
                Method nested = findMethodInHierarchy(interfaces[i], name, returnType, paramCount, paramTypes);
                if (nested != null) {
                    return nested;
                }
            }
        }
        return null;
    }

    public static Method resolveMethod(long l, long l1) {
        int index = decode(l, l1);
        Object entry = encoded[index];

        if (entry instanceof String) {
            String spec = cache[index];

            // Parse "<owner_id>\b<name>\b<param0>\b...\b<paramN>\b<ret_type_id>\b"
            int i = 0;
            int sep1 = spec.indexOf(8, i);
            long ownerEnc = Long.parseLong(spec.substring(i, sep1), 36);
            Class owner = resolveClass(ownerEnc, 0L);

            i = sep1 + 1;
            int sep2 = spec.indexOf(8, i);
            String name = spec.substring(i, sep2);

            // Collect return type and param types
            int partCount = -1;
            i = sep2;
            // Counts the type ids after the name, relying on the trailing separator. For
            // "\bA\bB\bR\b" after the name, the indexOf calls find the separators after A, B and R
            // and then -1, so partCount becomes 3 and paramCount becomes 2.
            do {
                partCount++;
                i++;
                i = spec.indexOf(8, i);
            } while (i > -1);
            int paramCount = partCount - 1;

            Class[] paramTypes = new Class[paramCount];
            Class returnType = null;
            i = sep2 + 1;
            int partIdx = 0;
            // Each part is resolved in order; only the first paramCount parts go into paramTypes,
            // and the last part is left in returnType.
            while (partIdx < partCount) {
                int sep = spec.indexOf(8, i);
                returnType = resolveClass(Long.parseLong(spec.substring(i, sep), 36), 0L);
                if (partIdx < paramCount) {
                    paramTypes[partIdx] = returnType;
                }
                i = sep + 1;
                partIdx++;
            }

            // Walk the superclass chain, then the interfaces
            for (Class current = owner;;) {
                Method method = findMethod(current, name, returnType, paramCount, paramTypes);
                if (method != null) {
                    encoded[index] = method;
                    return method;
                }

                if (current.getName().equals("java.lang.Object")) break;
                current = current.getSuperclass();
                if (current == null) {
                    current = resolveClass(1869311986018851L, 0L);
                }
            }

            // The second pass walks the same chain again and searches each class's interfaces
            // depth-first.
            for (Class iterClass = owner;;) {
                Class[] interfaces = iterClass.getInterfaces();
                if (interfaces != null) {
                    for (i = 0; i < interfaces.length; i++) {
                        Method nested = findMethodInHierarchy(interfaces[i], name, returnType, paramCount, paramTypes);
                        if (nested != null) {
                            encoded[index] = nested;
                            return nested;
                        }
                    }
                }

                if (iterClass.getName().equals("java.lang.Object")) break;
                iterClass = iterClass.getSuperclass();
                if (iterClass == null) {
                    iterClass = resolveClass(1869311986018851L, 0L);
                }
            }

            // Not found -> throw
            StringBuffer sb = new StringBuffer();
            sb.append("NoSuchMethodException in ");
            sb.append(owner.getName());
            sb.append(' ');
            sb.append(returnType.getName());
            sb.append(' ');
            sb.append(name);
            sb.append('(');
            i = 0;
            while (i < paramCount) {
                sb.append(paramTypes[i].getName());
                i++;
                if (i < paramCount) {
                    sb.append(", ");
                }
            }
            sb.append(')');
            throw new RuntimeException(sb.toString());
        }

        return (Method) entry;
    }

    // The first character of the name selects the kind of handle: field getter/setter
    // (static or not), virtual, static or special method.
    public static MethodHandle resolveHandle(
        MethodHandles.Lookup lookup,
        MutableCallSite site,
        String displayName,
        MethodType type,
        long siteId,
        long extra
    ) {
        char kind = displayName.charAt(0);
        Class typePart = null;
        Object trace = null;
        Field field = null;
        Method method = null;

        try {
            MethodHandle handle;

            // The four kinds listed here are field accessors: 254 is an instance getter, 201 an
            // instance setter, 186 a static getter and 235 a static setter.
            if (kind == 254 || kind == 201 || kind == 186 || kind == 235) {
                field = resolveField(siteId, extra);
                typePart = field.getDeclaringClass();
                String fieldName = field.getName();
                Class fieldType = field.getType();

                if (kind == 254) {
                    handle = lookup.findGetter(typePart, fieldName, fieldType);
                } else if (kind == 201) {
                    handle = lookup.findSetter(typePart, fieldName, fieldType);
                } else if (kind == 186) {
                    handle = lookup.findStaticGetter(typePart, fieldName, fieldType);
                } else {
                    handle = lookup.findStaticSetter(typePart, fieldName, fieldType);
                }
            } else {
                method = resolveMethod(siteId, extra);
                typePart = method.getDeclaringClass();
                String methodName = method.getName();
                MethodType methodType = MethodType.methodType(method.getReturnType(), method.getParameterTypes());

                // 181 gives a virtual handle and 249 a static one, and any other character gives
                // findSpecial, with the declaring class as the caller.
                if (kind == 181) {
                    handle = lookup.findVirtual(typePart, methodName, methodType);
                } else if (kind == 249) {
                    handle = lookup.findStatic(typePart, methodName, methodType);
                } else {
                    handle = lookup.findSpecial(typePart, methodName, methodType, typePart);
                }
            }

            // The call-site type ends with the two id longs, which the member handle does not
            // take, so two ignored long parameters are inserted there; for a site type
            // (Object,int,long,long)V they go in at index 2.
            return MethodHandles.dropArguments(handle, type.parameterCount() - 2, long.class, long.class);

        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            sb.append(e.getClass().getName());
            sb.append(" : ");
            sb.append(field != null ? field.toString() : method != null ? method.toString() : " null ");
            sb.append(" : ");
            sb.append(e.toString());
            throw new RuntimeException(sb.toString());
        }
    }

    public static Object invokeBootstrap(
        MethodHandles.Lookup lookup,
        MutableCallSite site,
        String displayName,
        MethodType type,
        Object[] callArgs
    ) throws Throwable {
        // The ids are the last two call arguments, boxed as Long because all the arguments arrive
        // in one Object array.
        int idx = callArgs.length - 2;
        long siteId = (Long) callArgs[idx];
        long extra = (Long) callArgs[idx + 1];

        MethodHandle handle = resolveHandle(lookup, site, displayName, type, siteId, extra);

        // Relinking makes later calls invoke the member handle directly; explicitCastArguments
        // adapts any boxing or reference differences to the site's type.
        site.setTarget(MethodHandles.explicitCastArguments(handle, type));

        // The whole argument array, ids included, is spread into the handle, whose dropped long
        // parameters absorb the ids, so this first call gets the same result as later direct
        // calls.
        MethodHandle spread = handle.asSpreader(Object[].class, callArgs.length);
        return (Object) spread.invoke(callArgs);
    }

    public static CallSite bootstrap(MethodHandles.Lookup lookup, String displayName, MethodType type) {
        MutableCallSite site = new MutableCallSite(type);
        try {
            // Binds lookup, site, name and type as the four leading arguments and collects the
            // call's own arguments into one Object array of size parameterCount.
            MethodHandle target = MethodHandles.insertArguments(
                    targetHandle().asCollector(Object[].class, type.parameterCount()),
                    0, lookup, site, displayName, type
            );
            site.setTarget(MethodHandles.explicitCastArguments(target, type));
        } catch (Exception e) {
            // Any failure while building the initial target fails the bootstrap, and the message
            // names the call site and its type.
            throw new RuntimeException("su/ixneren/oneblock/common/MetaLabsaa : " + displayName + " : " + type.toString(), e);
        }
        return site;
    }
}
