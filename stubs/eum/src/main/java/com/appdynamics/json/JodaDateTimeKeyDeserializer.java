// Stand-in for AppDynamics' JSON library (com.appdynamics.json), written from its callers.
package com.appdynamics.json;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.KeyDeserializer;

/**
 * Reads a map key written as an ISO-8601 date as a Joda DateTime.
 */
public class JodaDateTimeKeyDeserializer extends KeyDeserializer {

    @Override
    public Object deserializeKey(String key, DeserializationContext ctxt) {
        return JodaDateTimeDeserializer.parse(key);
    }
}
