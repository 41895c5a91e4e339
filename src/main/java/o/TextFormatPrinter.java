/*
 * Builds a text dump of a message by reflecting over its declared zero-argument getters.
 * printMessage visits getter names in sorted order, recognises list, map and scalar fields,
 * converts their names to snake_case and hands the values to printField. It then appends
 * extensions and unknown fields. printField expands lists and maps into repeated entries, escapes
 * strings and byte strings through ByteEscaper, and indents nested messages and map entries two
 * more spaces per level.
 */
package o;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class TextFormatPrinter {
    static void printMessage(Message message, StringBuilder sb, int i) {
        // Three indexes over the declared methods: zero-argument methods by name, all methods by
        // name (a later overload replaces an earlier one), and sorted getter names, so fields
        // print in alphabetical order of their getters.
        HashMap gettersByName = new HashMap();
        HashMap methodsByName = new HashMap();
        TreeSet getterNames = new TreeSet();
        for (Method method : message.getClass().getDeclaredMethods()) {
            methodsByName.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                gettersByName.put(method.getName(), method);
                if (method.getName().startsWith("get")) {
                    getterNames.add(method.getName());
                }
            }
        }
        for (String getterName : (Set<String>) getterNames) {
            String suffix = getterName.replaceFirst("get", "");
            // Repeated fields: getTagsList with a List return type prints as tags, one line per
            // element. Names ending in OrBuilderList are skipped, and a bare getList is not
            // treated as repeated.
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                String fieldName = new StringBuilder().append(suffix.substring(0, 1).toLowerCase())
                        .append(suffix.substring(1, suffix.length() - 4)).toString();
                Method listGetter = (Method) gettersByName.get(getterName);
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    printField(sb, i, toSnakeCase(fieldName), GeneratedMessage.invokeOrDie(listGetter, message));
                    continue;
                }
            }
            // Map fields: getLabelsMap returning Map prints as labels, but only when the getter is
            // public and not marked Deprecated; otherwise it falls through to the scalar check
            // below.
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                String fieldName = new StringBuilder().append(suffix.substring(0, 1).toLowerCase())
                        .append(suffix.substring(1, suffix.length() - 3)).toString();
                Method mapGetter = (Method) gettersByName.get(getterName);
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    printField(sb, i, toSnakeCase(fieldName), GeneratedMessage.invokeOrDie(mapGetter, message));
                    continue;
                }
            }
            // A scalar field needs a matching setter. A FooBytes getter is skipped when getFoo
            // also exists, so the same field is not printed both as text and as bytes.
            if (((Method) methodsByName.get("set".concat(String.valueOf(suffix)))) != null && (!suffix.endsWith("Bytes") || !gettersByName.containsKey("get" + suffix.substring(0, suffix.length() - 5)))) {
                String fieldName = new StringBuilder().append(suffix.substring(0, 1).toLowerCase())
                        .append(suffix.substring(1)).toString();
                Method getter = (Method) gettersByName.get("get".concat(String.valueOf(suffix)));
                Method hasMethod = (Method) gettersByName.get("has".concat(String.valueOf(suffix)));
                if (getter != null) {
                    Object value = GeneratedMessage.invokeOrDie(getter, message);
                    // With a hasFoo method, that method decides presence; without one, the field
                    // prints only when isDefaultValue says the value is not the default.
                    if (hasMethod == null ? !isDefaultValue(value) : ((Boolean) GeneratedMessage.invokeOrDie(hasMethod, message)).booleanValue()) {
                        printField(sb, i, toSnakeCase(fieldName), value);
                    }
                }
            }
        }
        // Extensions print after the regular fields, each labelled with its extension name in
        // square brackets.
        if (message instanceof GeneratedMessage.ExtendableMessage) {
            Iterator it = ((GeneratedMessage.ExtendableMessage) message).extensions.iterator();
            while (it.hasNext()) {
                Map.Entry next = (Map.Entry) it.next();
                StringBuilder label = new StringBuilder("[");
                label.append(((GeneratedMessage.ExtensionDescriptor) next.getKey()).name);
                label.append("]");
                printField(sb, i, label.toString(), next.getValue());
            }
        }
        // This cast requires every message passed here to be a GeneratedMessage; any other Message
        // type throws ClassCastException.
        GeneratedMessage generatedMessage = (GeneratedMessage) message;
        if (generatedMessage.unknownFields != null) {
            generatedMessage.unknownFields.printUnknownFields(sb, i);
        }
    }

    /**
     * These values count as default: false; zero Integer, Float or Double; an empty String or
     * ByteString; a message identical to its own default instance; an enum's first constant. A
     * value of any other type counts as set.
     */
    private static boolean isDefaultValue(Object obj) {
        if (obj instanceof Boolean) {
            return !((Boolean) obj).booleanValue();
        }
        if (obj instanceof Integer) {
            return ((Integer) obj).intValue() == 0;
        }
        if (obj instanceof Float) {
            return ((Float) obj).floatValue() == 0.0f;
        }
        if (obj instanceof Double) {
            return ((Double) obj).doubleValue() == 0.0d;
        }
        if (obj instanceof String) {
            return obj.equals("");
        }
        if (obj instanceof ByteString) {
            return obj.equals(ByteString.EMPTY);
        }
        if (obj instanceof Message) {
            return obj == ((Message) obj).getDefaultInstanceForType();
        }
        return (obj instanceof Enum) && ((Enum) obj).ordinal() == 0;
    }

    static final void printField(StringBuilder sb, int i, String str, Object obj) {
        // Lists and maps print one entry per element under the same field name and at the same
        // indent; each map entry is handled by the Map.Entry branch.
        if (obj instanceof List) {
            for (Object obj2 : (List) obj) {
                printField(sb, i, str, obj2);
            }
        } else if (obj instanceof Map) {
            Iterator it = ((Map) obj).entrySet().iterator();
            while (it.hasNext()) {
                printField(sb, i, str, (Map.Entry) it.next());
            }
        } else {
            // Each printed field starts on a new line, indented by i spaces.
            sb.append('\n');
            int i2 = 0;
            for (int i3 = 0; i3 < i; i3++) {
                sb.append(' ');
            }
            sb.append(str);
            if (obj instanceof String) {
                sb.append(": \"");
                ByteString bytes = ByteString.copyFromUtf8((String) obj);
                sb.append(ByteEscaper.escape(new ByteSourceAdapter(bytes)));
                sb.append('\"');
            } else if (obj instanceof ByteString) {
                sb.append(": \"");
                ByteString byteString = (ByteString) obj;
                sb.append(ByteEscaper.escape(new ByteSourceAdapter(byteString)));
                sb.append('\"');
            } else if (obj instanceof GeneratedMessage) {
                sb.append(" {");
                // For a nested message at indent 2, the inner fields print at indent 4, and the
                // closing brace returns to indent 2 on its own line.
                printMessage((GeneratedMessage) obj, sb, i + 2);
                sb.append("\n");
                while (i2 < i) {
                    sb.append(' ');
                    i2++;
                }
                sb.append("}");
            } else if (obj instanceof Map.Entry) {
                sb.append(" {");
                Map.Entry<?, ?> entry = (Map.Entry) obj;
                // A map entry prints as a block holding key and value fields one level deeper, for
                // example labels { key: "a" value: 1 } across several lines.
                printField(sb, i + 2, "key", entry.getKey());
                printField(sb, i + 2, "value", entry.getValue());
                sb.append("\n");
                while (i2 < i) {
                    sb.append(' ');
                    i2++;
                }
                sb.append("}");
            } else {
                sb.append(": ");
                sb.append(obj.toString());
            }
        }
    }

    /**
     * Puts an underscore before each uppercase letter and lowercases it, so fooBarBaz becomes
     * foo_bar_baz.
     */
    private static final String toSnakeCase(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (Character.isUpperCase(charAt)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(charAt));
        }
        return sb.toString();
    }
}
