// Stand-in for AppDynamics' JSON library (com.appdynamics.json), written from its callers.
package com.appdynamics.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Reads a Joda DateTime from an ISO-8601 string, keeping its offset, or from epoch milliseconds (UTC).
 */
public class JodaDateTimeDeserializer extends JsonDeserializer<DateTime> {

    @Override
    public DateTime deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        if (p.currentToken() == JsonToken.VALUE_NUMBER_INT) {
            return new DateTime(p.getLongValue(), DateTimeZone.UTC);
        }
        return parse(p.getValueAsString());
    }

    static DateTime parse(String text) {
        return text == null || text.isEmpty() ? null : ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(text);
    }
}
