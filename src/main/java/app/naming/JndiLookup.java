/*
 * Resolves a name through a default InitialContext and returns the bound object's toString(); an
 * unbound name, a null binding or any other NamingException yields null, and only that last case
 * is reported along with the name.
 */
package app.naming;

import util.ErrorReporter;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

public abstract class JndiLookup {
    public static String lookup(String name) {
        try {
            Object jndiObject = InitialContext.doLookup(name);
            return jndiObject != null ? jndiObject.toString() : null;
        } catch (NameNotFoundException ignored) {
            return null;
        } catch (NamingException e) {
            ErrorReporter.report("Failed to look up \"" + name + "\"", e);
            return null;
        }
    }
}
