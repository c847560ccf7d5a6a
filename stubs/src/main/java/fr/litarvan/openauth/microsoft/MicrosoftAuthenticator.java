// Stand-in of the Microsoft sign-in library: plain own code. It signs in offline and never uses the network.
package fr.litarvan.openauth.microsoft;

import fr.litarvan.openauth.microsoft.model.response.MinecraftProfile;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MicrosoftAuthenticator {
    public MicrosoftAuthResult loginWithCredentials(String email, String password) throws MicrosoftAuthenticationException {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            throw new MicrosoftAuthenticationException("Invalid credentials or tokens");
        }

        int at = email.indexOf('@');
        String name = at >= 0 ? email.substring(0, at) : email;
        if (name.isEmpty()) throw new MicrosoftAuthenticationException("Invalid credentials or tokens");

        String id = UUID.nameUUIDFromBytes(("MicrosoftAccount:" + name).getBytes(StandardCharsets.UTF_8)).toString();
        // The id and token are name-based UUIDs, fixed for given inputs; the real library fetches
        // both from online services.
        String token = UUID.nameUUIDFromBytes((email + ":" + password).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        return new MicrosoftAuthResult(new MinecraftProfile(id, name), token);
    }
}
