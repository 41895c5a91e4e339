/*
 * Converts AuthResponse to and from JSON for Gson, writing numeric field tags through a
 * FieldTagWriter and mapping incoming property names to numeric ids through a FieldNameReader.
 * write walks the fields in a fixed order, handing the error lists, the auth message and the login
 * type to Gson adapters and writing the three strings directly. read fills a new AuthResponse from
 * whichever properties appear, in any order, and skips ids it does not recognise. Both directions
 * share the Gson instance and the two helpers, which are set once in the constructor.
 */
package o;

import com.valnotra.reader.domain.model.auth.AuthMessage;
import com.valnotra.reader.domain.model.auth.LoginType;
import com.valnotra.reader.domain.model.response.AuthResponse;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

public final class AuthResponseTypeAdapter extends TypeAdapter implements AdapterFactory {
  private Gson gson;
  private FieldNameReader fieldNameReader;
  private FieldTagWriter fieldTagWriter;

  public AuthResponseTypeAdapter(Gson gson, FieldNameReader fieldNameReader, FieldTagWriter fieldTagWriter) {
    this.gson = gson;
    this.fieldNameReader = fieldNameReader;
    this.fieldTagWriter = fieldTagWriter;
  }

  /**
   * A null object becomes a bare JSON null with no object wrapper; any other value is cast to
   * AuthResponse, so a different type fails with ClassCastException.
   */
  @Override public final void write(JsonWriter jsonWriter, Object object) throws IOException {
    if (object == null) {
      jsonWriter.nullValue();
      return;
    }
    AuthResponse __value = (AuthResponse) object;
    Gson __gson = this.gson;
    FieldTagWriter __tagWriter = this.fieldTagWriter;
    jsonWriter.beginObject();
    if (object != __value.adultConfirmedErrors) {
      __tagWriter.writeTag(jsonWriter, 84);
      ArrayList<String> value = __value.adultConfirmedErrors;
      AdapterLookup.adapterFor(__gson, new AdultConfirmedErrorsTypeToken(), value).write(jsonWriter, value);
    }
    {
      // authMessage, error, loginType, token and url are written on every call with no null check;
      // Gson's JsonWriter.value turns a null String into a JSON null.
      AuthMessage value = __value.authMessage;
      __tagWriter.writeTag(jsonWriter, 104);
      AdapterLookup.adapterFor(__gson, AuthMessage.class, __value.authMessage).write(jsonWriter, __value.authMessage);
    }
    if (object != __value.birthDateErrors) {
      __tagWriter.writeTag(jsonWriter, 98);
      ArrayList<String> value = __value.birthDateErrors;
      AdapterLookup.adapterFor(__gson, new BirthDateErrorsTypeToken(), value).write(jsonWriter, value);
    }
    if (object != __value.emailErrors) {
      __tagWriter.writeTag(jsonWriter, 36);
      ArrayList<String> value = __value.emailErrors;
      AdapterLookup.adapterFor(__gson, new EmailErrorsTypeToken(), value).write(jsonWriter, value);
    }
    {
      String value = __value.error;
      __tagWriter.writeTag(jsonWriter, 68);
      jsonWriter.value(__value.error);
    }
    {
      LoginType.Type value = __value.loginType;
      __tagWriter.writeTag(jsonWriter, 5);
      AdapterLookup.adapterFor(__gson, LoginType.Type.class, __value.loginType).write(jsonWriter, __value.loginType);
    }
    if (object != __value.passwordErrors) {
      __tagWriter.writeTag(jsonWriter, 43);
      ArrayList<String> value = __value.passwordErrors;
      AdapterLookup.adapterFor(__gson, new PasswordErrorsTypeToken(), value).write(jsonWriter, value);
    }
    {
      String value = __value.token;
      __tagWriter.writeTag(jsonWriter, 56);
      jsonWriter.value(__value.token);
    }
    {
      String value = __value.url;
      __tagWriter.writeTag(jsonWriter, 114);
      jsonWriter.value(__value.url);
    }
    jsonWriter.endObject();
  }

  /**
   * A top-level JSON null is consumed with skipValue and yields null rather than an empty
   * AuthResponse.
   */
  @Override public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.skipValue();
      return null;
    }
    // Fields whose property is absent keep whatever the new instance started with; a property
    // repeated in the input overwrites the earlier value, since each case assigns unconditionally.
    AuthResponse __value = new AuthResponse();
    Gson __gson = this.gson;
    FieldNameReader __nameReader = this.fieldNameReader;
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      // JSON property names are mapped to numeric field ids by the name reader
      int fieldId = __nameReader.readFieldId(jsonReader);
      boolean flag;
      // Peeked once per property, before dispatch; when the value is a JSON null, each case stores
      // null and must consume the token with nextNull, or the next hasNext or readFieldId call
      // would land on it.
      flag = jsonReader.peek() != JsonToken.NULL;
      switch (fieldId) {
        case 59: {
          if (flag) {
            // List adapters are looked up by type token, and the raw result is cast to ArrayList
            // before assignment.
            __value.passwordErrors = (ArrayList) __gson.getAdapter(new PasswordErrorsTypeToken()).read(jsonReader);
          } else {
            __value.passwordErrors = null;
            jsonReader.nextNull();
          }
        } break;
        case 63: {
          if (flag) {
            __value.adultConfirmedErrors = (ArrayList) __gson.getAdapter(new AdultConfirmedErrorsTypeToken()).read(jsonReader);
          } else {
            __value.adultConfirmedErrors = null;
            jsonReader.nextNull();
          }
        } break;
        case 110: {
          if (flag) {
            // String fields also accept a JSON boolean and store its text, so true becomes "true";
            // Gson's nextString also accepts a number and returns its literal text.
            __value.url = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
          } else {
            __value.url = null;
            jsonReader.nextNull();
          }
        } break;
        case 73: {
          if (flag) {
            __value.error = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
          } else {
            __value.error = null;
            jsonReader.nextNull();
          }
        } break;
        case 42: {
          if (flag) {
            __value.loginType = __gson.getAdapter(LoginType.Type.class).read(jsonReader);
          } else {
            __value.loginType = null;
            jsonReader.nextNull();
          }
        } break;
        case 69: {
          if (flag) {
            __value.emailErrors = (ArrayList) __gson.getAdapter(new EmailErrorsTypeToken()).read(jsonReader);
          } else {
            __value.emailErrors = null;
            jsonReader.nextNull();
          }
        } break;
        case 89: {
          if (flag) {
            __value.token = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
          } else {
            __value.token = null;
            jsonReader.nextNull();
          }
        } break;
        case 19: {
          if (flag) {
            __value.authMessage = __gson.getAdapter(AuthMessage.class).read(jsonReader);
          } else {
            __value.authMessage = null;
            jsonReader.nextNull();
          }
        } break;
        case 116: {
          if (flag) {
            __value.birthDateErrors = (ArrayList) __gson.getAdapter(new BirthDateErrorsTypeToken()).read(jsonReader);
          } else {
            __value.birthDateErrors = null;
            jsonReader.nextNull();
          }
        } break;
        // An unknown id skips the whole value, including nested objects or arrays, so extra
        // properties do not break parsing.
        default: {
          jsonReader.skipValue();
        } break;
      }
    }
    jsonReader.endObject();
    return __value;
  }
}
