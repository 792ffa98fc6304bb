/*
 * Compares a caller-supplied version number with this library's version and, when the caller needs
 * a newer one, prints a message to standard output. Every string operation and the print call go
 * through private helpers that link a call site once, through a bootstrap method handle, and then
 * invoke its target with invokeExact. Each helper keeps its linked site, or the linkage error it
 * failed with, at a fixed index of the shared Linkage.cells array. The lookup work therefore runs
 * at most once per index, and later calls reuse or rethrow the stored outcome. Separately,
 * bootstrap0 to bootstrap4 build ConstantCallSite objects from virtual method lookups and cache
 * them in the callSites array.
 */
package zaldarex.core.animations.MCACommonLibrary;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class MCAVersionChecker
{
     /**
      * Version of this library. checkForLibraryVersion compares against the literal 2, which
      * matches this value, so the two must change together.
      */
     public static final int VersionID = 2;

    // Prints a notice when the requested version is newer than this library's.
    public static void checkForLibraryVersion(Class clazz, int requiredVersion)
    {
      // Versions up to and including 2 are satisfied: requiredVersion 2 returns silently, while 3
      // goes on to print.
      if (requiredVersion <= 2) {
        return;
      }
      // The nested calls run from the inside out. appendString4 starts a new builder with the
      // first string, then come the class name, a second string, the required version and a last
      // string, and builderToString produces the text. With requiredVersion 5, the number appended
      // is 5.
      String message = builderToString(appendString(appendInt(appendString2(appendString3(appendString4(
          new StringBuilder(), Utils$IMCAnimatedEntity.睒("")), className(clazz)),
          Utils$IMCAnimatedEntity.睒("")), requiredVersion), Utils$IMCAnimatedEntity.睒("")));
      printTo(System.out, message);
    }

    /**
     * Five lazily created slots, one for each of bootstrap0 to bootstrap4, each holding the call
     * site its method built on first use.
     */
    private static transient volatile Object[] callSites;
    
    /**
     * On first call, builds a ConstantCallSite whose target is a virtual method looked up on the
     * class named by the IMCAnimatedEntity$IMCAnimatedEntity call. The first parameter of type is
     * dropped for the lookup because findVirtual takes the receiver implicitly, and asType
     * restores the full type; for type (PrintStream,String)void the lookup uses (String)void. The
     * lookup and name arguments are not read, and later calls return slot 4 as stored.
     */
    private static Object bootstrap4(Object lookup, String name, MethodType type)
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      // Any of the five bootstrap methods may run first, so each one creates the shared array if
      // it is still absent.
      if (callSites == null) {
        callSites = new Object[5];
      }

      if (callSites[4] == null) {
        callSites[4] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
          Class.forName(IMCAnimatedEntity$IMCAnimatedEntity.鹂("")), IMCAnimatedEntity$IMCAnimatedEntity.鹂(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[4];
    }

    /**
     * Same pattern as bootstrap4, with the class and method taken from the Utils$MCAVersionChecker
     * calls and the site kept in slot 2.
     */
    private static Object bootstrap2(Object lookup, String name, MethodType type) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
        if (callSites == null) {
            callSites = new Object[5];
        }


        if (callSites[2] == null) {
            callSites[2] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
                    Class.forName(Utils$MCAVersionChecker.嶯("")), Utils$MCAVersionChecker.嶯(""), type.dropParameterTypes(0, 1)).asType(type));
        }

        return callSites[2];
    }

    /**
     * Same pattern as bootstrap4, with the class and method taken from the Utils$IMCAnimatedEntity
     * calls and the site kept in slot 3.
     */
    private static Object bootstrap3(Object lookup, String name, MethodType type)
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (callSites == null) {
        callSites = new Object[5];
      }

      if (callSites[3] == null) {
        callSites[3] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
          Class.forName(Utils$IMCAnimatedEntity.睒("")), Utils$IMCAnimatedEntity.睒(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[3];
    }

    /**
     * Same pattern as bootstrap2, sharing its class and method source but keeping a separate site
     * in slot 0.
     */
    private static Object bootstrap0(Object lookup, String name, MethodType type)
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (callSites == null) {
        callSites = new Object[5];
      }

      if (callSites[0] == null) {
        callSites[0] = new ConstantCallSite(MethodHandles.lookup().findVirtual(
          Class.forName(Utils$MCAVersionChecker.嶯("")), Utils$MCAVersionChecker.嶯(""), type.dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[0];
    }

    /**
     * Same pattern as bootstrap4, sharing its class and method source but keeping a separate site
     * in slot 1.
     */
    private static Object bootstrap1(Object lookup, String name, MethodType type)
      throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException
    {
      if (callSites == null) {
        callSites = new Object[5];
      }

      if (callSites[1] == null) {
        callSites[1] = new ConstantCallSite(MethodHandles.lookup()
          .findVirtual(
          Class.forName(IMCAnimatedEntity$IMCAnimatedEntity.鹂("")),
          IMCAnimatedEntity$IMCAnimatedEntity.鹂(""), 
          type
          .dropParameterTypes(0, 1)).asType(type));
      }

      return callSites[1];
    }
    /**
     * Links cell 0 on first use, through the handle from printToBootstrap with type
     * (PrintStream,String)void. It then calls the site's target with invokeExact, which requires
     * the arguments and the void result to match that type exactly.
     */
    private static void printTo(java.io.PrintStream out, String text) {
		try {
			java.lang.invoke.CallSite linkage;
			Linkage cell = Linkage.cells.get(0);
			if (cell == null)
				try {
					cell = Linkage.keep(0, linkage = (java.lang.invoke.CallSite) Linkage.site(printToBootstrap(),
							java.lang.invoke.MethodHandles.lookup(), "", printToType()), null);
				} catch (LinkageError e) {
					// A failed link is stored too, so every later call rethrows the same error
					// from cell.get() instead of trying again.
					cell = Linkage.keep(0, null, e);
				}
			// Reads back from the cell rather than using the local, because keep returns whichever
			// entry won the race to fill the slot.
			linkage = (java.lang.invoke.CallSite) cell.get();
			java.lang.invoke.MethodHandle target = linkage.getTarget();
			target.invokeExact(out, text);
		} catch (Throwable t) {
			// Rethrows any throwable, checked or not, without wrapping it.
			throw Linkage.pass(t);
		}
	}

	/**
	 * Looks up the static bootstrap handle once and stores it in cell 1. A
	 * ReflectiveOperationException is turned into the matching LinkageError by failure, so the
	 * stored entry, like the call site cells, only ever carries a LinkageError.
	 */
	private static java.lang.invoke.MethodHandle printToBootstrap() {
		java.lang.invoke.MethodHandle bootstrap;
		Linkage cell = Linkage.cells.get(1);
		if (cell == null)
			try {
				cell = Linkage.keep(1, bootstrap = java.lang.invoke.MethodHandles.lookup().findStatic(MCAVersionChecker.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				cell = Linkage.keep(1, null, Linkage.failure(e));
			} catch (LinkageError e) {
				cell = Linkage.keep(1, null, e);
			}
		bootstrap = (java.lang.invoke.MethodHandle) cell.get();
		return bootstrap;
	}

	/**
	 * Shape that every bootstrap handle here must have: (Object, String, MethodType) returning
	 * Object. This matches bootstrap0 to bootstrap4 and the three values the helpers pass to
	 * Linkage.site.
	 */
	private static java.lang.invoke.MethodType bootstrapType() {
		Class[] parameters = { Object.class, String.class, java.lang.invoke.MethodType.class };
		return java.lang.invoke.MethodType.methodType(Object.class, parameters);
	}

	/**
	 * Exact call type for printTo's site, checked by Linkage.site against the linked target.
	 */
	private static java.lang.invoke.MethodType printToType() {
		Class[] parameters = { java.io.PrintStream.class, String.class };
		return java.lang.invoke.MethodType.methodType(Void.TYPE, parameters);
	}

	/**
	 * Same scheme as printTo, with cell 2 for the site and cell 3 for its bootstrap. The (String)
	 * cast is part of the exact call type (StringBuilder)String, so changing it would make
	 * invokeExact throw WrongMethodTypeException.
	 */
	private static String builderToString(StringBuilder builder) {
		try {
			java.lang.invoke.CallSite linkage;
			Linkage cell = Linkage.cells.get(2);
			if (cell == null)
				try {
					cell = Linkage.keep(2, linkage = (java.lang.invoke.CallSite) Linkage.site(
							builderToStringBootstrap(), java.lang.invoke.MethodHandles.lookup(), "",
							builderToStringType()), null);
				} catch (LinkageError e) {
					cell = Linkage.keep(2, null, e);
				}
			linkage = (java.lang.invoke.CallSite) cell.get();
			java.lang.invoke.MethodHandle target = linkage.getTarget();
			return (String) target.invokeExact(builder);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static java.lang.invoke.MethodHandle builderToStringBootstrap() {
		java.lang.invoke.MethodHandle bootstrap;
		Linkage cell = Linkage.cells.get(3);
		if (cell == null)
			try {
				cell = Linkage.keep(3, bootstrap = java.lang.invoke.MethodHandles.lookup().findStatic(MCAVersionChecker.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				cell = Linkage.keep(3, null, Linkage.failure(e));
			} catch (LinkageError e) {
				cell = Linkage.keep(3, null, e);
			}
		bootstrap = (java.lang.invoke.MethodHandle) cell.get();
		return bootstrap;
	}

	private static java.lang.invoke.MethodType builderToStringType() {
		Class[] parameters = { StringBuilder.class };
		return java.lang.invoke.MethodType.methodType(String.class, parameters);
	}

	/**
	 * Links cell 4. The helpers appendString2 to appendString4 use the same appendStringBootstrap
	 * handle in cell 5 and the same type, but each keeps its own call site in cells 8, 9 and 10.
	 */
	private static StringBuilder appendString(StringBuilder builder, String text) {
		try {
			java.lang.invoke.CallSite linkage;
			Linkage cell = Linkage.cells.get(4);
			if (cell == null)
				try {
					cell = Linkage.keep(4, linkage = (java.lang.invoke.CallSite) Linkage.site(appendStringBootstrap(),
							java.lang.invoke.MethodHandles.lookup(), "", appendStringType()), null);
				} catch (LinkageError e) {
					cell = Linkage.keep(4, null, e);
				}
			linkage = (java.lang.invoke.CallSite) cell.get();
			java.lang.invoke.MethodHandle target = linkage.getTarget();
			return (StringBuilder) target.invokeExact(builder, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static java.lang.invoke.MethodHandle appendStringBootstrap() {
		java.lang.invoke.MethodHandle bootstrap;
		Linkage cell = Linkage.cells.get(5);
		if (cell == null)
			try {
				cell = Linkage.keep(5, bootstrap = java.lang.invoke.MethodHandles.lookup().findStatic(MCAVersionChecker.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				cell = Linkage.keep(5, null, Linkage.failure(e));
			} catch (LinkageError e) {
				cell = Linkage.keep(5, null, e);
			}
		bootstrap = (java.lang.invoke.MethodHandle) cell.get();
		return bootstrap;
	}

	private static java.lang.invoke.MethodType appendStringType() {
		Class[] parameters = { StringBuilder.class, String.class };
		return java.lang.invoke.MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Uses cells 6 and 7. The int parameter stays primitive in the type
	 * (StringBuilder,int)StringBuilder, so the value reaches invokeExact without boxing.
	 */
	private static StringBuilder appendInt(StringBuilder builder, int value) {
		try {
			java.lang.invoke.CallSite linkage;
			Linkage cell = Linkage.cells.get(6);
			if (cell == null)
				try {
					cell = Linkage.keep(6, linkage = (java.lang.invoke.CallSite) Linkage.site(appendIntBootstrap(),
							java.lang.invoke.MethodHandles.lookup(), "", appendIntType()), null);
				} catch (LinkageError e) {
					cell = Linkage.keep(6, null, e);
				}
			linkage = (java.lang.invoke.CallSite) cell.get();
			java.lang.invoke.MethodHandle target = linkage.getTarget();
			return (StringBuilder) target.invokeExact(builder, value);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static java.lang.invoke.MethodHandle appendIntBootstrap() {
		java.lang.invoke.MethodHandle bootstrap;
		Linkage cell = Linkage.cells.get(7);
		if (cell == null)
			try {
				cell = Linkage.keep(7, bootstrap = java.lang.invoke.MethodHandles.lookup().findStatic(MCAVersionChecker.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				cell = Linkage.keep(7, null, Linkage.failure(e));
			} catch (LinkageError e) {
				cell = Linkage.keep(7, null, e);
			}
		bootstrap = (java.lang.invoke.MethodHandle) cell.get();
		return bootstrap;
	}

	private static java.lang.invoke.MethodType appendIntType() {
		Class[] parameters = { StringBuilder.class, Integer.TYPE };
		return java.lang.invoke.MethodType.methodType(StringBuilder.class, parameters);
	}

	/**
	 * Separate call site in cell 8, sharing the bootstrap handle stored in cell 5.
	 */
	private static StringBuilder appendString2(StringBuilder builder, String text) {
		try {
			java.lang.invoke.CallSite linkage;
			Linkage cell = Linkage.cells.get(8);
			if (cell == null)
				try {
					cell = Linkage.keep(8, linkage = (java.lang.invoke.CallSite) Linkage.site(appendStringBootstrap(),
							java.lang.invoke.MethodHandles.lookup(), "", appendStringType()), null);
				} catch (LinkageError e) {
					cell = Linkage.keep(8, null, e);
				}
			linkage = (java.lang.invoke.CallSite) cell.get();
			java.lang.invoke.MethodHandle target = linkage.getTarget();
			return (StringBuilder) target.invokeExact(builder, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Separate call site in cell 9, sharing the bootstrap handle stored in cell 5.
	 */
	private static StringBuilder appendString3(StringBuilder builder, String text) {
		try {
			java.lang.invoke.CallSite linkage;
			Linkage cell = Linkage.cells.get(9);
			if (cell == null)
				try {
					cell = Linkage.keep(9, linkage = (java.lang.invoke.CallSite) Linkage.site(appendStringBootstrap(),
							java.lang.invoke.MethodHandles.lookup(), "", appendStringType()), null);
				} catch (LinkageError e) {
					cell = Linkage.keep(9, null, e);
				}
			linkage = (java.lang.invoke.CallSite) cell.get();
			java.lang.invoke.MethodHandle target = linkage.getTarget();
			return (StringBuilder) target.invokeExact(builder, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Separate call site in cell 10, sharing the bootstrap handle stored in cell 5; it runs first
	 * when the message is built.
	 */
	private static StringBuilder appendString4(StringBuilder builder, String text) {
		try {
			java.lang.invoke.CallSite linkage;
			Linkage cell = Linkage.cells.get(10);
			if (cell == null)
				try {
					cell = Linkage.keep(10, linkage = (java.lang.invoke.CallSite) Linkage.site(appendStringBootstrap(),
							java.lang.invoke.MethodHandles.lookup(), "", appendStringType()), null);
				} catch (LinkageError e) {
					cell = Linkage.keep(10, null, e);
				}
			linkage = (java.lang.invoke.CallSite) cell.get();
			java.lang.invoke.MethodHandle target = linkage.getTarget();
			return (StringBuilder) target.invokeExact(builder, text);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	/**
	 * Uses cells 11 and 12 with type (Class)String; cell 12 is the last index of the 13-entry
	 * array.
	 */
	private static String className(Class type) {
		try {
			java.lang.invoke.CallSite linkage;
			Linkage cell = Linkage.cells.get(11);
			if (cell == null)
				try {
					cell = Linkage.keep(11, linkage = (java.lang.invoke.CallSite) Linkage.site(classNameBootstrap(),
							java.lang.invoke.MethodHandles.lookup(), "", classNameType()), null);
				} catch (LinkageError e) {
					cell = Linkage.keep(11, null, e);
				}
			linkage = (java.lang.invoke.CallSite) cell.get();
			java.lang.invoke.MethodHandle target = linkage.getTarget();
			return (String) target.invokeExact(type);
		} catch (Throwable t) {
			throw Linkage.pass(t);
		}
	}

	private static java.lang.invoke.MethodHandle classNameBootstrap() {
		java.lang.invoke.MethodHandle bootstrap;
		Linkage cell = Linkage.cells.get(12);
		if (cell == null)
			try {
				cell = Linkage.keep(12, bootstrap = java.lang.invoke.MethodHandles.lookup().findStatic(MCAVersionChecker.class, "", bootstrapType()), null);
			} catch (ReflectiveOperationException e) {
				cell = Linkage.keep(12, null, Linkage.failure(e));
			} catch (LinkageError e) {
				cell = Linkage.keep(12, null, e);
			}
		bootstrap = (java.lang.invoke.MethodHandle) cell.get();
		return bootstrap;
	}

	private static java.lang.invoke.MethodType classNameType() {
		Class[] parameters = { Class.class };
		return java.lang.invoke.MethodType.methodType(String.class, parameters);
    }
    
    // Holds each linked call site, or the linkage error it failed with, once per cell.
    private static final class Linkage {
		/**
		 * Thirteen slots, indices 0 to 12, each written at most once. Helpers map to fixed
		 * indices, so adding a helper needs a new index and a larger array.
		 */
		static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(13);
		final Object value;
		final LinkageError error;

		Linkage(Object value, LinkageError error) {
			this.value = value;
			this.error = error;
		}

		/**
		 * Only the first writer for an index succeeds. A thread that loses the race discards its
		 * own entry and gets the stored one, so all callers see one outcome per index.
		 */
		static Linkage keep(int index, Object value, LinkageError error) {
			cells.compareAndSet(index, null, new Linkage(value, error));
			return cells.get(index);
		}

		/**
		 * Rethrows the stored error if linking failed, otherwise returns the linked value.
		 */
		Object get() {
			if (this.error != null)
				throw this.error;
			return this.value;
		}

		/**
		 * Calls the bootstrap with the frame (lookup, name, type) and accepts the result only if
		 * it is a CallSite whose target type equals frame[2]. Errors pass through unchanged and
		 * any other throwable is wrapped in BootstrapMethodError, so callers only need to catch
		 * LinkageError.
		 */
		static Object site(MethodHandle bootstrap, Object... frame) {
			Object rc;
			try {
				if (!((rc = bootstrap.invokeWithArguments(frame)) instanceof CallSite))
					throw new ClassCastException();
				if (!((CallSite) rc).getTarget().type().equals(frame[2]))
					throw new WrongMethodTypeException();
				return rc;
			} catch (Error t) {
				throw t;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Requires a bootstrap with at least two parameters, the first being MethodHandles.Lookup.
		 * It invokes the bootstrap with the frame and passes the result through an identity handle
		 * for the class in frame[2], which converts or casts the value to that type.
		 */
		static Object constant(MethodHandle bootstrap, Object... frame) {
			try {
				if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
					throw new BootstrapMethodError();
				return MethodHandles.identity((Class) frame[2]).invoke(bootstrap.invokeWithArguments(frame));
			} catch (Error t) {
				throw t;
			} catch (Throwable t) {
				throw new BootstrapMethodError(t);
			}
		}

		/**
		 * Keeps an existing LinkageError cause as it is. Otherwise it picks IllegalAccessError,
		 * NoSuchMethodError or NoSuchFieldError by exception kind, defaulting to
		 * IncompatibleClassChangeError. A NoSuchMethodException with no cause, for example,
		 * becomes a NoSuchMethodError whose cause is that exception.
		 */
		static LinkageError failure(ReflectiveOperationException ex) {
			if (ex.getCause() instanceof LinkageError)
				return (LinkageError) ex.getCause();
			LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
			if (ex instanceof IllegalAccessException)
				error = new IllegalAccessError(ex.getMessage());
			if (ex instanceof NoSuchMethodException)
				error = new NoSuchMethodError(ex.getMessage());
			if (ex instanceof NoSuchFieldException)
				error = new NoSuchFieldError(ex.getMessage());
			error.initCause((ex.getCause() == null) ? (Throwable) ex : ex.getCause());
			return error;
		}

		/**
		 * The unchecked cast to T lets a checked throwable leave methods that do not declare it.
		 * The RuntimeException return type only lets callers write throw pass(t), since the method
		 * itself always throws.
		 */
		static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
			throw (T) t;
		}
	}
}
