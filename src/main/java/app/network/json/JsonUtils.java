/*
 * Wraps one static Jackson ObjectMapper, configured once in the static block, and turns JSON text
 * into whatever type a TypeReference describes, returning null instead of throwing.
 */
package app.network.json;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;

/**
 * JSON 解析工具：封装 Jackson ObjectMapper 并提供泛型解析方法。
 */
public class JsonUtils {

    public static final ObjectMapper mapper = new ObjectMapper();

    static {
        /*
         * 反序列化配置
         * FAIL_ON_UNKNOWN_PROPERTIES: 忽略 bean 中未定义的字段，避免解析时抛出异常
         * ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT: 将空数组当作 null 对象接受
         */
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);

        /*
         * 序列化配置
         * Include.NON_NULL: 值为 null 的属性不进行序列化
         * FAIL_ON_EMPTY_BEANS: 序列化没有可序列化属性的类时不抛出异常
         */
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
    }

    /**
     * 解析JSON字符串为指定类型对象。
     */
    public static <T> T parse(String json, TypeReference typeReference) {
        // Null or empty text returns null without calling Jackson, and BaseRequest turns that null
        // into its -2 bean.
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            // The cast is unchecked: a caller whose T differs from the reference gets a
            // ClassCastException at its own assignment, not here.
            return (T) mapper.readValue(json, typeReference);
        } catch (IOException e) {
            // Jackson's parse and mapping errors are IOExceptions, so they land here; the stack
            // trace is printed and null is returned.
            e.printStackTrace();
        }

        return null;
    }
}
