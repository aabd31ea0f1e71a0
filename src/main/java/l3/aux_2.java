package l3;

import com.google.gson.Gson;

import retrofit2.YJN;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Gson converter factory.
 */
public final class aux_2 extends YJN {
    public aux_2(Gson gson) {
        super(GsonConverterFactory.create(gson));
    }
}
