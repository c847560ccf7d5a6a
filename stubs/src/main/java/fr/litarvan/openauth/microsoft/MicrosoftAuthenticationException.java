// Stand-in of the Microsoft sign-in library's error: plain own code.
package fr.litarvan.openauth.microsoft;

public class MicrosoftAuthenticationException extends Exception {
    public MicrosoftAuthenticationException(String message) {
        super(message);
    }
}
