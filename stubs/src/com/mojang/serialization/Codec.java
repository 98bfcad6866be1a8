// Stand-in for Mojang DFU (not the real class): a codec reduced to decoding a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import java.util.function.Supplier;

public interface Codec<A> {
    A decode(JsonObject json);
    static <A> Codec<A> unit(Supplier<A> value) { return json -> value.get(); }
    static <A> Codec<A> unit(A value) { return json -> value; }
}
