// Stand-in for DataFixerUpper's Codec: here only a value's mapping to JSON and back.
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.function.Function;

public record Codec<T>(Function<T, JsonElement> encode, Function<JsonElement, T> decode) {
}
