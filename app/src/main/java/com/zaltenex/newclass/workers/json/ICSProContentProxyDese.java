/*
 * Gson deserializer for ICSProContentProxy that never reads the JSON, the type or the context.
 * Each call returns a new CSProContentProxy constructed from a constant string argument.
 */
package com.zaltenex.newclass.workers.json;

import com.edu24.data.server.cspro.ICSProContentProxy;
import com.zaltenex.newclass.cspro.model.CSProContentProxy;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ICSProContentProxyDese implements JsonDeserializer<ICSProContentProxy> {
        @Override
        public ICSProContentProxy deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A fresh instance is made on every call, so no two parsed fields share one object.
            ICSProContentProxy proContentProxy = new CSProContentProxy("");
            return proContentProxy;
        }
}
