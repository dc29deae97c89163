package jalralio.sefacturarcbb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven body of remover with the captured target and join point.
public class PFacturarCBB$AjcClosure7 extends AroundClosure {
	public PFacturarCBB$AjcClosure7(Object[] state) {
		super(state);
	}

	public Object run(Object[] args) {
		// args is ignored; state[0] must be the PFacturarCBB and state[1] a JoinPoint, else the
		// casts throw ClassCastException.
		PFacturarCBB.remover_aroundBody6((PFacturarCBB) state[0], (JoinPoint) state[1]);
		return null;
	}
}
