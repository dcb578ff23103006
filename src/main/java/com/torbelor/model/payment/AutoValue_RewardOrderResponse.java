/*
 * Concrete RewardOrderResponse plus the Gson TypeAdapter that RewardOrderResponse.typeAdapter
 * hands out, which maps a JSON object with a message field to and from this class.
 */
package com.torbelor.model.payment;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RewardOrderResponse extends $AutoValue_RewardOrderResponse {
    AutoValue_RewardOrderResponse(
            String message) {
        super(message);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RewardOrderResponse> {
        private final TypeAdapter<String> stringAdapter;
        /**
         * Starting value for message when the JSON has no usable message field; being null, it
         * makes such input fail in the constructor.
         */
        private String defaultMessage = null;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter out, RewardOrderResponse value) throws IOException {
            // A null response is written as JSON null rather than as an object.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("message");
            stringAdapter.write(out, value.getMessage());
            out.endObject();
        }

        @Override
        public RewardOrderResponse read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String message = defaultMessage;
            while (in.hasNext()) {
                String _name = in.nextName();
                // A field whose value is JSON null is consumed and ignored, so {"message": null}
                // leaves message at its default.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "message": {
                        message = stringAdapter.read(in);
                        break;
                    }
                    // Unknown fields are skipped, so extra fields in the server reply don't break
                    // parsing.
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            // If message was never set, e.g. for input {}, the constructor throws
            // NullPointerException, which surfaces as a read failure.
            return new AutoValue_RewardOrderResponse(
                    message);
        }
    }
}
